package com.callalin;

import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

/**
 * Called by Fabric after the speakers object's get: binds each speaker's sessions from the storage
 * service to its record, when the request asks for it.
 */
public class SpeakerSessionInfoPostProcessor implements ObjectServicePostProcessor {
	
	@Override
	public void execute(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		responseManager.getPayloadHandler().updatePayloadAsJson(SpeakerSessionInfo.getSpeakerSessionInfo(requestManager,
				responseManager,KonyEventConstants.KONY_EVENTS_OBJECT_SERVICE));
	}
}
