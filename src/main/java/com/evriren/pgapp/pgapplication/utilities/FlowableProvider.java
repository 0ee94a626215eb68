/*
 * Interface exposing two RxJava schedulers, called primary and secondary.
 */
package com.evriren.pgapp.pgapplication.utilities;

public interface FlowableProvider {

    io.reactivex.Scheduler getPrimaryFlow();
    io.reactivex.Scheduler getSecondaryFlow();

}
