/*
 * Sets the invitee card's imageSpanHelper field to the given TextHighlighter by direct field
 * assignment, with no checks on the value.
 */
package com.evriren.pgapp.pgapplication.ui.referral.nextactioncard;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class ReferFriendInviteeActionCardMembersInjector {

    public static void injectImageSpanHelper(ReferFriendInviteeActionCard referFriendInviteeActionCard, TextHighlighter textHighlighter) {
        referFriendInviteeActionCard.imageSpanHelper = textHighlighter;
    }
}
