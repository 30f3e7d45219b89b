/*
 * Holds shared string constants naming two object services and the objects within them; as
 * interface fields they are implicitly public, static and final.
 */
package com.callalin;

public interface KonyEventConstants {
	
	

	String OBJECT_SERVICE_NAME = "EventService2";
	String OPINION_OPTIONS_OBJECT="opinion_options";
	String OPINION_ANSWERS_OBJECT="opinion_answers";
	String OPINION_QUESTION_OBJECT="opinion_questions";	
	String USER_OBJECT="users";
	String USER_EVENT_SESSION_OBJECT="user_event_session";

	String KONY_EVENTS_OBJECT_SERVICE="KonyAccelerateStorageService";
	String KONY_ATTENDEES_OBJECT="KonyCSVParser";
	
	


}
