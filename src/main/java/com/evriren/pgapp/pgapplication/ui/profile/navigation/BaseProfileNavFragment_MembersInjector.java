package com.evriren.pgapp.pgapplication.ui.profile.navigation;

/**
 * Sets the injected fields of BaseProfileNavFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class BaseProfileNavFragment_MembersInjector {
  public static void injectFirebaseTokenHelper(BaseProfileNavFragment instance, com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog value) {
    instance.firebaseTokenHelper = value;
  }
}
