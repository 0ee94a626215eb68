/*
 * Abstract contract for configs that carry abTestName, flowVariant and version, each as a getter
 * and setter pair that subclasses implement.
 */
package com.evriren.pgapp.api.models.parentinghub;

public abstract class BaseConfig {
    public abstract String getAbTestName();

    public abstract String getFlowVariant();

    public abstract String getVersion();

    public abstract void setAbTestName(String str);

    public abstract void setFlowVariant(String str);

    public abstract void setVersion(String str);
}
