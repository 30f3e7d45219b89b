package com.konylabs.middleware.api.processor.manager;

import com.konylabs.middleware.api.processor.PayloadHandler;

/**
 * Stand-in for the Fabric server's API: the response that reaches custom code.
 */
public class FabricResponseManager {
	
	private final PayloadHandler payloadHandler;
	
	public FabricResponseManager(PayloadHandler payloadHandler) {
		this.payloadHandler=payloadHandler;
	}
	
	public PayloadHandler getPayloadHandler() {
		return payloadHandler;
	}
}
