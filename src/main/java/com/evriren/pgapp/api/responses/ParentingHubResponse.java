/*
 * Carries the parenting hub milestone list. It exposes only a getter, and the field starts as
 * null.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.parentinghub.Milestone;

import java.util.List;

public class ParentingHubResponse {
    private List<Milestone> milestones;

    public List<Milestone> getMilestones() {
        return this.milestones;
    }
}
