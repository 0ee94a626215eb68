package com.evriren.pgapp.api.models.survey;

import java.util.List;

/**
 * One survey screen: its screen name (sn), category (ca), the translation keys of its title
 * (TTK), label (LTK) and options (OTKs).
 */
public class SurveyPage {
    private String sn;
    private String ca;
    private String TTK;
    private String LTK;
    private List<String> OTKs;

    public String getSn() {
        return sn;
    }

    public String getCa() {
        return ca;
    }

    public String getTTK() {
        return TTK;
    }

    public String getLTK() {
        return LTK;
    }

    public List<String> getOTKs() {
        return OTKs;
    }
}
