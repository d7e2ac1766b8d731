/*
 * Writes a Speaker with only id, name and confirmed set, then reads it back. The JSON must carry
 * description as an explicit null and contain no "SpeakerId" text, and the object read back must
 * keep the three values and a null description.
 */
package br.com.jalvonor.seminarios.util;

import br.com.jalvonor.seminarios.model.Speaker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonConverterTest {

    @Test
    public void roundTripWritesNullsAndLeavesOutStaticFinalFields() {
        Speaker speaker = new Speaker();
        speaker.id = 7;
        speaker.name = "Ana";
        speaker.confirmed = true;

        String json = JsonConverter.toJson(speaker);
        assertTrue(json, json.contains("\"description\":null"));
        assertFalse(json, json.contains("SpeakerId"));

        Speaker back = JsonConverter.fromString(json, Speaker.class);
        assertEquals(7, back.id);
        assertEquals("Ana", back.name);
        assertTrue(back.confirmed);
        assertNull(back.description);
    }
}
