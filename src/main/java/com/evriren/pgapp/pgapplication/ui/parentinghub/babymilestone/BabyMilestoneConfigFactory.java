/*
 * Supplies BabyMilestoneConfig objects as a javax.inject Provider: each get pulls a
 * ParentingHubFactoryHelper from the wrapped provider and builds a new config, so no config is
 * cached here.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.babymilestone;

import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubFactoryHelper;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BabyMilestoneConfigFactory implements Provider<BabyMilestoneConfig> {
    private final Provider<ParentingHubFactoryHelper> nameHelperProvider;

    public BabyMilestoneConfigFactory(Provider<ParentingHubFactoryHelper> nameHelperProvider) {
        this.nameHelperProvider = nameHelperProvider;
    }

    @Override
    public BabyMilestoneConfig get() {
        return newInstance(nameHelperProvider.get());
    }

    // Only wraps the given provider; nothing is resolved until get is called.
    public static BabyMilestoneConfigFactory create(
            Provider<ParentingHubFactoryHelper> nameHelperProvider) {
        return new BabyMilestoneConfigFactory(nameHelperProvider);
    }

    // Builds straight from a helper already in hand, without going through any provider.
    public static BabyMilestoneConfig newInstance(ParentingHubFactoryHelper nameHelper) {
        return new BabyMilestoneConfig(nameHelper);
    }
}
