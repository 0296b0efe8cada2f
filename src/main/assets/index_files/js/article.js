// Page script for articles: the app injects changeCSS and changeReadNumber itself.
