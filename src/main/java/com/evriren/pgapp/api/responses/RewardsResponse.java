/*
 * Wraps a list of Reward models. The list is null until setRewards stores one, and it is kept as
 * the given reference.
 */
package com.evriren.pgapp.api.responses;

import java.util.List;

public class RewardsResponse {
    private List<com.evriren.pgapp.api.models.Reward> rewards;

    public List<com.evriren.pgapp.api.models.Reward> getRewards() {
        return this.rewards;
    }

    public void setRewards(List<com.evriren.pgapp.api.models.Reward> rewards) {
        this.rewards = rewards;
    }
}
