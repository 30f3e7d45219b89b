package com.callalin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.konylabs.middleware.api.processor.PayloadHandler;
import com.konylabs.middleware.api.processor.QueryParamsHandler;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.appservices.common.constants.OperationEnum;
import com.konylabs.middleware.registry.AppRegistryException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeakerSessionInfo {
	
	
	/**
	 * Returns the payload unchanged unless the query parameter parses as true. A missing parameter
	 * gives false. Otherwise each record gains tracks and sessions, and the records are also added
	 * as "speakerSessionInfo".
	 */
	public static JsonObject getSpeakerSessionInfo(FabricRequestManager requestManager, FabricResponseManager responseManager,String serviceName){
		
		QueryParamsHandler queryParamHandler=requestManager.getQueryParamsHandler();
		
		//get the query parameters from the request	
		boolean bindSessionInfoWithSpeaker=Boolean.parseBoolean(queryParamHandler.getParameter("bindSessionInfoWithSpeaker"));
		
		System.out.println("bindSessionInfoWithSpeaker"+bindSessionInfoWithSpeaker);
		
		PayloadHandler responsePayloadHandler=responseManager.getPayloadHandler();
		//Parse the payload from the response manager and get the results in form of JObject.
		JsonObject speakerSessionData=responsePayloadHandler.getPayloadAsJson().getAsJsonObject();
		//If the parameter is not received, flush as such. 
		if(!bindSessionInfoWithSpeaker) {
			System.out.println("In the if block");
			return speakerSessionData;
		}
		System.out.println("In the else block");
		String sessionQuery="";
		//drops duplicate ids from the filter
		HashSet<Integer> sessionHashId=new HashSet<Integer>();
		//get the speaker_with_session.records object
		JsonArray speakerWithSessions=speakerSessionData.getAsJsonArray("records");
		System.out.println("speakerWithSessions:"+speakerWithSessions.toString());
		int speakerListLength=speakerWithSessions.size();
		HashMap<Integer,HashSet<Integer>> presenterSessionsMap=new HashMap<Integer,HashSet<Integer>>();
		//iterate through the speaker list
		for(int index=0;index<speakerListLength;index++) {
		
			JsonObject speakerInfo=(JsonObject)speakerWithSessions.get(index);
			HashSet<Integer> speakerSessionIds=new HashSet<Integer>();
			//get the speaker_session.session object
			if(speakerInfo.has("presenter")) {
				JsonArray sessionMappingList=speakerInfo.getAsJsonArray("presenter");
				int len=sessionMappingList.size();
			for(int speakerIndex=0;speakerIndex<len;speakerIndex++) {
			
			JsonObject sessionMapData = (JsonObject) sessionMappingList.get(speakerIndex);
				if (sessionMapData.has("session_id")) {
					// The id must be a JSON number. A string element's text keeps its quotes and
					// fails to parse as an Integer.
					JsonElement session_id=sessionMapData.get("session_id");
				
				//generate the query
				speakerSessionIds.add(new Integer(session_id.toString()));
				boolean issessionNotPresent=sessionHashId.add(new Integer(session_id.toString()));
				if(issessionNotPresent)
					sessionQuery=sessionQuery.concat("session_id eq "+session_id+" or ");
				}
		}
			}
			//each speaker maps to its own sessions: an empty set without a "presenter" array
			presenterSessionsMap.put(new Integer(speakerInfo.get("speaker_id").toString()),speakerSessionIds);
	}
		// This strips the trailing " or " (4 characters). With no session ids nothing is fetched.
		if(!sessionQuery.isEmpty())
			sessionQuery=sessionQuery.substring(0, sessionQuery.length()-4);

		//hit the kony storage service to get the session records
			JSONArray sessionInfo =sessionQuery.isEmpty()?new JSONArray():hitStorageServiceAndReturnReponse("$filter", sessionQuery, requestManager,serviceName,"event_sessions");
		//the call failed and was logged: hand the payload back as received
		if(sessionInfo==null)
			return speakerSessionData;
		
		
	// The records array is modified in place, so "records" in the payload carries the same added
	// fields.
	try {
		//Construct the session info array from speaker_search 
			JsonArray presentWithSessionInfo=assignSessionInfoToUsers(speakerWithSessions,sessionInfo,presenterSessionsMap);
			
			//add the session_info array to the response.
			speakerSessionData.add("speakerSessionInfo", presentWithSessionInfo);
				
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return speakerSessionData;
		
	}

	/*
	 * This function assigns session_id and tracks to speaker_id
	 * Input:speaker_list,session_list,unique_sessionid_list_related_to_speaker
	 * Output:speaker_list with propert "tracks" appended to it.
	 * */
	private static JsonArray assignSessionInfoToUsers(JsonArray speakerWithSessions,JSONArray sessionInfo, HashMap<Integer, HashSet<Integer>> presenterSessionsMap) throws JSONException {
		JsonArray result=new JsonArray();
		
		int len=speakerWithSessions.size();
		//iterater each speaker_search
		for(int iterateSpeaker=0;iterateSpeaker<len;iterateSpeaker++) {
		JsonObject speakerObject=(JsonObject)speakerWithSessions.get(iterateSpeaker);
		List<Integer> trackList=new ArrayList<Integer>();
		HashSet<Integer> presenterSessions = presenterSessionsMap.get(new Integer(speakerObject.get("speaker_id").toString()));
		
		//get the set of sessions corresponding to each speaker.
		List<String> sessionList=new ArrayList<String>();
		//iterate through each session in the session list
		 for(int sessionIndex=0;sessionIndex<sessionInfo.length();sessionIndex++) {
			JSONObject session=sessionInfo.getJSONObject(sessionIndex);
			
			//check if this session is related to the speaker
			if(presenterSessions.contains(session.get("event_session_id"))) {
				//if session has trackid ,then append it to the current
				//list of tracks
				if(session.has("session_track_id")) {
					//check if the track has already been discovered for any previous sessions
					if(trackList.indexOf(session.get("session_track_id"))==-1) {
						// Only the first session seen for each track is listed.
						trackList.add((Integer)session.get("session_track_id"));
						sessionList.add(session.toString());
					}
				}
			}
		}
		//append the tracks array to the current speaker_search object
		
		speakerObject.addProperty("tracks", trackList.toString());
		// Both fields are stored as text such as "[1, 2]", not as JSON arrays.
		speakerObject.addProperty("sessionsList",sessionList.toString() );
		}
		// The input array is returned, now holding the added properties.
		return speakerWithSessions;
		
	
	}
	
	/*
	 * The following method hits the database to fetch the sessions.
	 * Input:OperationType,query,request manager object,service name, Object_service
	 * Output:JSON array of the output result from the kony storage service
	 * */
	private static JSONArray hitStorageServiceAndReturnReponse(String filterType,
			String query, FabricRequestManager requestManager,String serviceName,String ObjectService) {
		try
		{
			Map<String, Object> userInputMap = new HashMap<String, Object>();
			//add the request parameters
			userInputMap.put(filterType, query);
			//hit the KonyStorage Service with the required parameters
			JSONObject data = new JSONObject(KonyEventUtils.callExternalObjectService(
					requestManager, serviceName,ObjectService,
					OperationEnum.get.name(), userInputMap));
			// The response must hold an array under the object's own name.
			JSONArray records=data.getJSONArray(ObjectService);
			return records; 
		}
		catch (AppRegistryException | JSONException x) {
			System.out.println("Exception occured while fetching the "+ObjectService+" data");
			System.out.println("Exception is "+x.getMessage());
			return null;
		}
		
		
		}
	
	
	}
