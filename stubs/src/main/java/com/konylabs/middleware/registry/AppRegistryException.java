package com.konylabs.middleware.registry;

/**
 * Stand-in for the Fabric server's API: a failure to find or call a service of the app.
 */
public class AppRegistryException extends Exception {
	
	public AppRegistryException(String message,Throwable cause) {
		super(message,cause);
	}
}
