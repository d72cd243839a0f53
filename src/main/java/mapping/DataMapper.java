/*
 * Declares one conversion from any object, given l_2 options, to another object.
 */
package mapping;

import coil.request.l_2;

public interface DataMapper {
  Object map(Object data, l_2 options);
}
