/*
 * Four tips-experiment states, including NONE, that carry no data.
 */
package com.evriren.pgapp.pgapplication.abtesting;

public enum TipsExperiment {
    NONE, QUICK_TIPS, EDGE_DETECTION, EXCLUDE_EDGE_DETECTION;
}
