package com.konylabs.middleware.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.konylabs.middleware.appservices.common.constants.OperationEnum;
import com.konylabs.middleware.registry.AppRegistryException;

import java.util.Map;

/**
 * Stand-in for the Fabric server's API: calls another service of the app. It serves the storage
 * data handed to it, {service: {object: [records]}}, as the storage service would.
 */
public class ServicesManager {
	
	private final JsonObject data;
	
	public ServicesManager(JsonObject data) {
		this.data=data;
	}
	
	public Operation getOperationDataBuilder() {
		return new Operation();
	}
	
	public Request getRequestBuilder(Operation operation) {
		return new Request(operation);
	}
	
	/*
	 * Builds the service, object and operation to call.
	 * */
	public static class Operation {
		private String serviceId,objectId,operationId;
		
		public Operation withServiceId(String serviceId) {
			this.serviceId=serviceId;
			return this;
		}
		public Operation withObjectId(String objectId) {
			this.objectId=objectId;
			return this;
		}
		public Operation withOperationId(String operationId) {
			this.operationId=operationId;
			return this;
		}
		public Operation build() {
			return this;
		}
	}
	
	/*
	 * Builds the call with its inputs and makes it.
	 * Output:{"<object>": [the records that the $filter input matches]} as JSON text
	 * */
	public class Request {
		private final Operation operation;
		private Map<String, Object> inputs;
		
		Request(Operation operation) {
			this.operation=operation;
		}
		public Request withInputs(Map<String, Object> inputs) {
			this.inputs=inputs;
			return this;
		}
		public Request build() {
			return this;
		}
		public String invokeServiceAndGetJson() throws AppRegistryException {
			JsonObject service=data.getAsJsonObject(operation.serviceId);
			JsonArray records=service==null ? null : service.getAsJsonArray(operation.objectId);
			if(records==null || !OperationEnum.get.name().equals(operation.operationId)) {
				throw new AppRegistryException("Cannot call "+operation.serviceId+"."+operation.objectId+"."+operation.operationId,
						new IllegalArgumentException("unknown service, object or operation"));
			}
			String[] clauses=String.valueOf(inputs.get("$filter")).split(" or ");
			JsonArray matched=new JsonArray();
			for(JsonElement record:records) {
				//clauses are "field eq value", the value compared with the field's JSON text
				for(String clause:clauses) {
					String[] condition=clause.split(" eq ",2);
					JsonElement field=record.getAsJsonObject().get(condition[0].trim());
					if(condition.length==2 && field!=null && field.toString().equals(condition[1].trim())) {
						matched.add(record);
						break;
					}
				}
			}
			JsonObject response=new JsonObject();
			response.add(operation.objectId,matched);
			return response.toString();
		}
	}
}
