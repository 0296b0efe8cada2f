// Page script for course sections.
