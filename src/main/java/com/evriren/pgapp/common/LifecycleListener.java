/*
 * Declares three callbacks: prepare, execute and release.
 */
package com.evriren.pgapp.common;

public interface LifecycleListener {
	void prepare();

	void execute();

	void release();
}
