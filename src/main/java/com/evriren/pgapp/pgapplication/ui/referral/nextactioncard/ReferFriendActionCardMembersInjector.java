/*
 * Writes the supplied TextHighlighter into the card's imageSpanHelper field by direct assignment,
 * so the card receives it without a setter.
 */
package com.evriren.pgapp.pgapplication.ui.referral.nextactioncard;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class ReferFriendActionCardMembersInjector {

    public static void injectImageSpanHelper(ReferFriendActionCard referFriendActionCard, TextHighlighter textHighlighter) {
        referFriendActionCard.imageSpanHelper = textHighlighter;
    }
}
