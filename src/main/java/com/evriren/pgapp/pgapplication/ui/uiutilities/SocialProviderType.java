/*
 * The supported social sign-in providers: Facebook and Google.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum SocialProviderType {
	FACEBOOK, GOOGLE
}
