package com.garnorio.parent.tool.module.base.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The status out of Alipay's pay result, either the string form
 * "resultStatus={9000};memo={...};result={...}" or a result map's text "{resultStatus=9000, ...}".
 * "9000" is paid, "8000" is awaiting confirmation, "6001" is cancelled by the user.
 */
public class PayResultModel {

    /**
     * Matches an optional "{" and then captures up to "}", ";" or ",". Both
     * "resultStatus={9000};memo=" and "{resultStatus=9000, memo=}" give "9000".
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{?([^};,]*)");

    private String resultStatus;

    public PayResultModel(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher matcher = RESULT_STATUS.matcher(rawResult);
        // Only the first match is used. "resultStatus={}" yields "", not null.
        if (matcher.find()) {
            resultStatus = matcher.group(1).trim();
        }
    }

    /**
     * The status code text, or null when the result holds none.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
