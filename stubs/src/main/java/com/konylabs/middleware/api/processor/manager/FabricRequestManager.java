/*
 * Returns the query parameters handler and services manager given to its constructor, unchanged.
 */
package com.konylabs.middleware.api.processor.manager;

import com.konylabs.middleware.api.ServicesManager;
import com.konylabs.middleware.api.processor.QueryParamsHandler;
import com.konylabs.middleware.registry.AppRegistryException;

/**
 * Stand-in for the Fabric server's API: the request that reaches custom code.
 */
public class FabricRequestManager {
	
	private final QueryParamsHandler queryParamsHandler;
	private final ServicesManager servicesManager;
	
	public FabricRequestManager(QueryParamsHandler queryParamsHandler,ServicesManager servicesManager) {
		this.queryParamsHandler=queryParamsHandler;
		this.servicesManager=servicesManager;
	}
	
	public QueryParamsHandler getQueryParamsHandler() {
		return queryParamsHandler;
	}
	
	public ServicesManager getServicesManager() throws AppRegistryException {
		return servicesManager;
	}
}
