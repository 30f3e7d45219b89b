package com.konylabs.middleware.common.objectservice;

import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

/**
 * Stand-in for the Fabric server's API: custom code that runs after an object's operation.
 */
public interface ObjectServicePostProcessor {
	
	void execute(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception;
}
