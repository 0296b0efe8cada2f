/*
 * Requires implementers to expose a String guid.
 */
package com.talrovex.video.bean.course;

public interface AudioParent {

    String getGuid();

}
