/*
 * Checks that a History built from an id, source text, two language codes and translated text
 * returns each value unchanged through its getters.
 */
package com.vallelor.app.ulti;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HistoryTest {

    @Test
    public void gettersReturnTheirOwnArguments() {
        History history = new History(7, "hello", "en", "es", "hola");
        assertEquals(7, history.getId());
        assertEquals("hello", history.getTextfrom());
        assertEquals("en", history.getLangfrom());
        assertEquals("es", history.getLangto());
        assertEquals("hola", history.getTextto());
    }
}
