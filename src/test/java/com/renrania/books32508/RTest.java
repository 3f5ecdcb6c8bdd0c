/*
 * Checks by reflection that every public int constant in each class nested in R has top byte 0x7f
 * and its class's type byte, that no value repeats, and that the nested classes use exactly eight
 * distinct type bytes.
 */
package com.renrania.books32508;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdHasAppPackageItsClassTypeAndNoTwin() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Field[] fields = nested.getFields();
      // Shift binds tighter than &, so 0x7f020001 gives type 0x02; each nested class needs at
      // least one public field for this index to work.
      int type = fields[0].getInt(null) >> 16 & 0xff;
      assertTrue(nested.getSimpleName(), types.add(type));
      for (Field field : fields) {
        int id = field.getInt(null);
        // Unsigned shift keeps 0x7f from sign-extending.
        assertEquals(field.getName(), 0x7f, id >>> 24);
        assertEquals(field.getName(), type, id >> 16 & 0xff);
        assertTrue(field.getName(), ids.add(id));
      }
    }
    assertEquals(8, types.size());
  }
}
