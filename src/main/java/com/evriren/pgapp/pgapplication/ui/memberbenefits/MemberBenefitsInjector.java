/*
 * Static setters that hand a MemberBenefitsInformationFragment its adapter and its
 * TierBenefitsViewModel by writing straight into the fragment's fields. Nothing is checked, so a
 * null argument is stored as given.
 */
package com.evriren.pgapp.pgapplication.ui.memberbenefits;

public abstract class MemberBenefitsInjector {

    public static void injectMemberBenefitsInformationAdapter(MemberBenefitsInformationFragment fragment, MemberBenefitsInformationAdapter memberBenefitsInformationAdapter) {
        fragment.memberBenefitsInformationAdapter = memberBenefitsInformationAdapter;
    }

    public static void injectMemberBenefitsInformationProvider(MemberBenefitsInformationFragment fragment, TierBenefitsViewModel memberBenefitsInfoProvider) {
        fragment.memberBenefitsInformationProvider = memberBenefitsInfoProvider;
    }
}
