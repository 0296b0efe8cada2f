package com.talrovex.video.event;

/**
 * Posted by NewCourseDetailFragment after a purchase or refresh; VideoCatalogFragment reloads the catalogue. Carries no data.
 */
public class EmptyModelN {
}
