/*
 * Checks DatabaseHelper under Robolectric. On a fresh app createDatabase returns false and getEid
 * then returns two rows. After that helper is closed, a second helper's createDatabase returns
 * true.
 */
package com.cyvidor.arabic.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	@Test
	public void firstCreateCopiesTheAssetAndASecondKeepsIt() throws Exception {
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		assertFalse(db.createDatabase());
		assertEquals(2, db.getEid().size());
		// The first helper is closed before a second one opens the same database.
		db.close();
		assertTrue(new DatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase());
	}
}
