/*
 * Supplies two fixed lists of State entries, one for the United States and one for Canada. Each
 * call builds and returns a new ArrayList, so a caller can sort, filter or add to it without
 * affecting later calls. Each State pairs a two-letter code with a label that repeats the code in
 * parentheses, as in "Texas (TX)". Both lists are ordered by label, not by code.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.pg.daos.redemption.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class StateListProvider {
    /**
     * This class is injectable with no dependencies and holds no state between calls.
     */
    @Inject
    public StateListProvider() {
    }

    /**
     * Returns 62 entries: the states plus DC, the territories and the three Armed Forces codes,
     * all ordered by label rather than by code.
     */
    public final List<State> getUsStates() {
        List<State> statesList = new ArrayList<>();

        statesList.add(new State("AL", "Alabama (AL)"));
        statesList.add(new State("AK", "Alaska (AK)"));
        // Territories sit inside the alphabetical run, so American Samoa falls between Alaska and
        // Arizona.
        statesList.add(new State("AS", "American Samoa (AS)"));
        statesList.add(new State("AZ", "Arizona (AZ)"));
        statesList.add(new State("AR", "Arkansas (AR)"));
        // The Armed Forces labels start with "Armed", which places AA, AE and AP after Arkansas
        // and before California.
        statesList.add(new State("AA", "Armed Forces - Americas (AA)"));
        statesList.add(new State("AE", "Armed Forces - Europe (AE)"));
        statesList.add(new State("AP", "Armed Forces - Pacific (AP)"));
        statesList.add(new State("CA", "California (CA)"));
        statesList.add(new State("CO", "Colorado (CO)"));
        statesList.add(new State("CT", "Connecticut (CT)"));
        statesList.add(new State("DE", "Delaware (DE)"));
        statesList.add(new State("DC", "District of Columbia (DC)"));
        // Federated States of Micronesia sorts before Florida by label, even though its code FM
        // follows FL alphabetically.
        statesList.add(new State("FM", "Federated States of Micronesia (FM)"));
        statesList.add(new State("FL", "Florida (FL)"));
        statesList.add(new State("GA", "Georgia (GA)"));
        statesList.add(new State("GU", "Guam (GU)"));
        statesList.add(new State("HI", "Hawaii (HI)"));
        statesList.add(new State("ID", "Idaho (ID)"));
        statesList.add(new State("IL", "Illinois (IL)"));
        statesList.add(new State("IN", "Indiana (IN)"));
        statesList.add(new State("IA", "Iowa (IA)"));
        statesList.add(new State("KS", "Kansas (KS)"));
        statesList.add(new State("KY", "Kentucky (KY)"));
        statesList.add(new State("LA", "Louisiana (LA)"));
        statesList.add(new State("ME", "Maine (ME)"));
        // Marshall Islands (MH) sits between Maine and Maryland by label.
        statesList.add(new State("MH", "Marshall Islands (MH)"));
        statesList.add(new State("MD", "Maryland (MD)"));
        statesList.add(new State("MA", "Massachusetts (MA)"));
        statesList.add(new State("MI", "Michigan (MI)"));
        statesList.add(new State("MN", "Minnesota (MN)"));
        statesList.add(new State("MS", "Mississippi (MS)"));
        statesList.add(new State("MO", "Missouri (MO)"));
        statesList.add(new State("MT", "Montana (MT)"));
        statesList.add(new State("NE", "Nebraska (NE)"));
        statesList.add(new State("NV", "Nevada (NV)"));
        statesList.add(new State("NH", "New Hampshire (NH)"));
        statesList.add(new State("NJ", "New Jersey (NJ)"));
        statesList.add(new State("NM", "New Mexico (NM)"));
        statesList.add(new State("NY", "New York (NY)"));
        statesList.add(new State("NC", "North Carolina (NC)"));
        statesList.add(new State("ND", "North Dakota (ND)"));
        // Northern Mariana Islands follows North Dakota by label, so the code MP appears between
        // ND and OH.
        statesList.add(new State("MP", "Northern Mariana Islands (MP)"));
        statesList.add(new State("OH", "Ohio (OH)"));
        statesList.add(new State("OK", "Oklahoma (OK)"));
        statesList.add(new State("OR", "Oregon (OR)"));
        // Palau (PW) falls between Oregon and Pennsylvania by label.
        statesList.add(new State("PW", "Palau (PW)"));
        statesList.add(new State("PA", "Pennsylvania (PA)"));
        statesList.add(new State("PR", "Puerto Rico (PR)"));
        statesList.add(new State("RI", "Rhode Island (RI)"));
        statesList.add(new State("SC", "South Carolina (SC)"));
        statesList.add(new State("SD", "South Dakota (SD)"));
        statesList.add(new State("TN", "Tennessee (TN)"));
        statesList.add(new State("TX", "Texas (TX)"));
        // The label begins "U.S.", which sorts before "Utah", so UM comes before UT.
        statesList.add(new State("UM", "U.S. Minor Outlying Islands (UM)"));
        statesList.add(new State("UT", "Utah (UT)"));
        statesList.add(new State("VT", "Vermont (VT)"));
        statesList.add(new State("VA", "Virginia (VA)"));
        statesList.add(new State("WA", "Washington (WA)"));
        statesList.add(new State("WV", "West Virginia (WV)"));
        statesList.add(new State("WI", "Wisconsin (WI)"));
        statesList.add(new State("WY", "Wyoming (WY)"));

        // The caller owns the returned list, and this method keeps no reference to it.
        return statesList;
    }

    /**
     * Returns 13 entries, the ten provinces and three territories, ordered by label.
     */
    public final List<State> getCanadianStates() {
        List<State> statesList = new ArrayList<>();

        statesList.add(new State("AB","Alberta (AB)"));
        statesList.add(new State("BC","British Columbia (BC)"));
        statesList.add(new State("MB","Manitoba (MB)"));
        statesList.add(new State("NB","New Brunswick (NB)"));
        statesList.add(new State("NL","Newfoundland and Labrador (NL)"));
        statesList.add(new State("NT","Northwest Territories (NT)"));
        // By label, Northwest Territories comes before Nova Scotia, so NT precedes NS here.
        statesList.add(new State("NS","Nova Scotia (NS)"));
        statesList.add(new State("NU","Nunavut (NU)"));
        statesList.add(new State("ON","Ontario (ON)"));
        statesList.add(new State("PE","Prince Edward Island (PE)"));
        statesList.add(new State("QC","Quebec (QC)"));
        statesList.add(new State("SK","Saskatchewan (SK)"));
        statesList.add(new State("YT","Yukon (YT)"));

        return statesList;
    }
}
