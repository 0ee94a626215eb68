/*
 * Wraps a single PointsCalculator in its content field, which is null until setContent stores one.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.PointsCalculator;

public final class PointsCalculatorResponse {
    private PointsCalculator content;

    public final PointsCalculator getContent() {
        return this.content;
    }

    public final void setContent(PointsCalculator pointsCalculator) {
        this.content = pointsCalculator;
    }
}
