package com.callalin;

import com.konylabs.middleware.api.ServicesManager;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.registry.AppRegistryException;

import java.util.Map;

public class KonyEventUtils {
	
	/*
	 * Calls an operation of another object service of the app.
	 * Input:request manager object,service name,object name,operation name,inputs of the call
	 * Output:the response of the service as JSON text
	 * */
	public static String callExternalObjectService(FabricRequestManager requestManager, String serviceName, String objectName,
			String operationName, Map<String, Object> inputMap) throws AppRegistryException {
		ServicesManager servicesManager=requestManager.getServicesManager();
		return servicesManager.getRequestBuilder(servicesManager.getOperationDataBuilder()
				.withServiceId(serviceName).withObjectId(objectName).withOperationId(operationName).build())
				.withInputs(inputMap).build().invokeServiceAndGetJson();
	}
}
