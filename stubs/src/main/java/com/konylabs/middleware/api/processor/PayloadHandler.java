package com.konylabs.middleware.api.processor;

import com.google.gson.JsonElement;

/**
 * Stand-in for the Fabric server's API: the payload of a response.
 */
public class PayloadHandler {
	
	private JsonElement payload;
	
	public PayloadHandler(JsonElement payload) {
		this.payload=payload;
	}
	
	public JsonElement getPayloadAsJson() {
		return payload;
	}
	
	public void updatePayloadAsJson(JsonElement payload) {
		this.payload=payload;
	}
}
