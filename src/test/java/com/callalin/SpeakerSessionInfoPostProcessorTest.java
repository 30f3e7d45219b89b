/*
 * Runs SpeakerSessionInfoPostProcessor through FabricHost.run on the JSON files under stubs/data
 * and checks the payload it leaves. One test reads each speaker's tracks and session titles from
 * speakerSessionInfo. One swaps in a payload whose speakers present no session. One expects the
 * payload unchanged when the query parameter is absent or the storage data lacks the service.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.konylabs.middleware.FabricHost;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * Runs the postprocessor on stubs/data as FabricHost does.
 */
public class SpeakerSessionInfoPostProcessorTest {
	
	/**
	 * The order follows FabricHost.run: postprocessor class, payload file, storage file, then
	 * name=value query parameters from index 3 on.
	 */
	private static final String[] ARGS={"com.callalin.SpeakerSessionInfoPostProcessor","stubs/data/speakers.json",
			"stubs/data/storage.json","bindSessionInfoWithSpeaker=true"};
	
	@Test
	public void bindsEachSpeakersOwnTracksAndSessions() throws Exception {
		JsonObject payload=FabricHost.run(ARGS).getAsJsonObject();
		JsonArray speakers=payload.getAsJsonArray("speakerSessionInfo");
		assertEquals(payload.get("records"),speakers);
		//a presenter entry without session_id, a session without track and one nobody presents are left out
		String[] expected={"[1] Keynote","[2] Workshop","[] "};
		for(int index=0;index<expected.length;index++) {
			JsonObject speaker=speakers.get(index).getAsJsonObject();
			String titles="";
			for(JsonElement session:JsonParser.parseString(speaker.get("sessionsList").getAsString()).getAsJsonArray())
				titles+=session.getAsJsonObject().get("title").getAsString();
			// Each expected string is the tracks text, a space, then the titles joined; "[] "
			// means empty tracks and an empty sessionsList.
			assertEquals(expected[index],speaker.get("tracks").getAsString()+" "+titles);
		}
	}
	
	@Test
	public void bindsNoTracksWhenNoSpeakerPresentsASession() throws Exception {
		JsonObject payload=FabricHost.run(new String[] {ARGS[0],"src/test/resources/no-sessions.json",ARGS[2],ARGS[3]}).getAsJsonObject();
		assertEquals("[]",payload.getAsJsonArray("speakerSessionInfo").get(0).getAsJsonObject().get("tracks").getAsString());
	}
	
	@Test
	public void returnsPayloadUnchangedWithoutTheParameterOrWhenStorageFails() throws Exception {
		JsonElement payload=JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ARGS[1])),"UTF-8"));
		// Without ARGS[3] the parameter map is empty, so getParameter gives null.
		assertEquals(payload,FabricHost.run(new String[] {ARGS[0],ARGS[1],ARGS[2]}));
		//the storage data lacks the storage service, so the call fails
		assertEquals(payload,FabricHost.run(new String[] {ARGS[0],ARGS[1],ARGS[1],ARGS[3]}));
	}
}
