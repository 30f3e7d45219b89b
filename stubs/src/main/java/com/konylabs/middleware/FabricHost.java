package com.konylabs.middleware;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.konylabs.middleware.api.ServicesManager;
import com.konylabs.middleware.api.processor.PayloadHandler;
import com.konylabs.middleware.api.processor.QueryParamsHandler;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the Fabric server's part: runs a postprocessor on an object's response.
 * Arguments: postprocessor class, response payload file, storage data file, name=value query parameters.
 */
public class FabricHost {
	
	public static void main(String[] args) throws Exception {
		System.out.println(run(args));
	}
	
	//returns the payload that the response holds after the postprocessor ran
	public static JsonElement run(String[] args) throws Exception {
		Map<String, String> parameters=new HashMap<String, String>();
		for(int index=3;index<args.length;index++) {
			String[] parameter=args[index].split("=",2);
			parameters.put(parameter[0],parameter[1]);
		}
		FabricRequestManager requestManager=new FabricRequestManager(new QueryParamsHandler(parameters),
				new ServicesManager(read(args[2]).getAsJsonObject()));
		FabricResponseManager responseManager=new FabricResponseManager(new PayloadHandler(read(args[1])));
		//created by name, as Fabric does from its configuration
		ObjectServicePostProcessor postProcessor=(ObjectServicePostProcessor)Class.forName(args[0]).newInstance();
		postProcessor.execute(requestManager,responseManager);
		return responseManager.getPayloadHandler().getPayloadAsJson();
	}
	
	private static JsonElement read(String file) throws Exception {
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)),StandardCharsets.UTF_8));
	}
}
