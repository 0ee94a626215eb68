/*
 * A callback contract for a chosen action card, plus bare error and success signals.
 */
package com.evriren.pgapp.pgapplication.ui.actioncards;

import com.evriren.pgapp.api.responses.ActionCard;

public interface ActionCardListener {
    void onActionCardSelected(ActionCard card);
    void onError();
    void onSuccess();
}
