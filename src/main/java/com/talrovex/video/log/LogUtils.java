/*
 * Logging front end. json passes a message to dispatchLog, which returns early when logging is
 * disabled. It then builds the tag, body and a "(File.java:line)#method" header from the calling
 * stack frame, and routes by type: 1–6 to LogPrinter at that level, 7 to JsonLogger, 8 to
 * XmlLogger. All configuration is static, so settings apply process-wide.
 */
package com.talrovex.video.log;

import android.text.TextUtils;

public final class LogUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static boolean useDefaultTag = true;
    private static String customTag;
    private static boolean enabled = true;



    public static void json(String tag,String msg) {
        // Type 7 selects the JSON formatting route in dispatchLog.
        dispatchLog(7, tag, msg);
    }

    /**
     * type 1-6: plain log levels, 7: json, 8: xml
     */
    private static void dispatchLog(int type, String tag, Object... objects) {
        if (!enabled) {
            return;
        }
        // Index 5 skips the frames of getStackTrace, buildLogParts, dispatchLog and json to reach
        // the code that called the public method; adding or removing a wrapper layer shifts it.
        String[] contents = buildLogParts(5, tag, objects);
        String TAG = contents[0];
        String bodyStr = contents[1];
        String header = contents[2];
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Types 1–6 map directly onto LogPrinter's levels, with the header prepended to
                // the body.
                LogPrinter.printLong(type, TAG, header + bodyStr);
                break;
            case 7: {
                JsonLogger.printJson(TAG, bodyStr, header);
                break;
            }
            case 8: {
                XmlLogger.printXml(TAG, bodyStr, header);
                break;
            }
            // Any other type is ignored without logging.
            default:
                break;
        }
    }

    private static String[] buildLogParts(int stackIndex, String tag, Object... objects) {
        final StackTraceElement caller;
        // Stack frame of the caller
        caller = Thread.currentThread().getStackTrace()[stackIndex];
        //Get the current class
        String callerClazzName = caller.getClassName();
        // Keep only the simple class name
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        // Inner and anonymous classes are reduced to their outer file, e.g. com.a.Foo$Bar becomes
        // Foo$Bar and then Foo.java.
        if (callerClazzName.contains("$")) {
            callerClazzName = callerClazzName.split("\\$")[0] + ".java";
        } else {
            callerClazzName = callerClazzName + ".java";
        }

        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();

        // StackTraceElement reports negative numbers for unknown or native lines; these are shown
        // as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        // A null tag becomes the caller's file name; only an explicitly empty tag falls back to
        // "KLog". When useDefaultTag is false, customTag replaces any passed tag.
        if (tag == null) {
            tag = callerClazzName;
        }
        if (useDefaultTag && TextUtils.isEmpty(tag)) {
            tag = "KLog";
        } else if (!useDefaultTag) {
            tag = customTag;
        }
        String bodyStr = objects == null ? "Log with null object" : buildMessage(objects);
        String headString = "[ (" + callerClazzName + ":" + lineNumber + ")#" + methodName + " ] ";
        return new String[]{tag, bodyStr, headString};
    }

    private static String buildMessage(Object... objects) {
        String msg;
        // Several arguments are listed one per line, e.g. ("a", null) gives "\nParam[0] =
        // a\nParam[1] = null\n".
        if (objects.length > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    sb.append("Param").append("[").append(i).append("]")
                            .append(" = ").append("null").append("\n");
                } else {
                    sb.append("Param").append("[").append(i).append("]")
                            .append(" = ").append(object.toString()).append("\n");
                }
            }
            msg = sb.toString();
        } else if (objects.length == 1) {
            msg = objects[0] == null ? "null" : objects[0].toString();
        } else {
            // An empty argument array logs the text "null".
            msg = "null";
        }
        return msg;
    }
}
