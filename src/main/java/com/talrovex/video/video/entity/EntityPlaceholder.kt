/*
 * Empty class with no members, fields or behavior at all.
 */
package com.talrovex.video.video.entity

class EntityPlaceholder
