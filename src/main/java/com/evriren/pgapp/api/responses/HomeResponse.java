/*
 * Wraps the home screen payload as a Content block and a reward list. Content pairs a list of item
 * contents with a list of item types. Nothing in this code keeps those two lists the same length
 * or aligned by index. Every field starts as null.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.HomeItemContent;
import com.evriren.pgapp.api.models.HomeItemType;

import java.util.List;

public class HomeResponse {
    private Content content;
    private List<com.evriren.pgapp.api.models.Reward> rewards;

    /**
     * Static nested class, so a Content can be created and filled without any HomeResponse
     * instance.
     */
    public static class Content {
        private List<HomeItemContent> items;
        private List<HomeItemType> types;

        public List<HomeItemContent> getItems() {
            return this.items;
        }

        public List<HomeItemType> getTypes() {
            return this.types;
        }

        public void setItems(List<HomeItemContent> items) {
            this.items = items;
        }

        public void setTypes(List<HomeItemType> types) {
            this.types = types;
        }
    }

    /**
     * Returns null until setContent has been called.
     */
    public Content getContent() {
        return this.content;
    }

    public List<com.evriren.pgapp.api.models.Reward> getRewards() {
        return this.rewards;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setRewards(List<com.evriren.pgapp.api.models.Reward> rewards) {
        this.rewards = rewards;
    }
}
