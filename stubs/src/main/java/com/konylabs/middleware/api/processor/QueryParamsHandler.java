package com.konylabs.middleware.api.processor;

import java.util.Map;

/**
 * Stand-in for the Fabric server's API: the request's query parameters.
 */
public class QueryParamsHandler {
	
	private final Map<String, String> parameters;
	
	public QueryParamsHandler(Map<String, String> parameters) {
		this.parameters=parameters;
	}
	
	//null when the request lacks the parameter
	public String getParameter(String name) {
		return parameters.get(name);
	}
}
