/*
 * Rewrites image URLs for object storage. formateImgUrl swaps one of two old host prefixes for its
 * matching bucket host. resize appends an OSS image-processing query that scales the image and
 * converts it to JPG, and resizeW and resizeH guard against empty URLs and pass 0 for the unused
 * side.
 */
package com.garnorio.parent.tool.utils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class OssUtil {
    private static final String OSS_PROCESS = "?x-oss-process=image";

    interface Format {
        String JPG = "jpg";
        String PNG = "png";
        String GIF = "gif";
        String BMP = "bmp";
        String WEBP = "webp";
        String TIFF = "tiff";
    }

    interface Action {
        String RESIZE = "/resize";
        String CROP = "/crop";
        String ROTATE = "/rotate";
        String FORMAT = "/format";
        String BLUR = "/blur";
        String ROUNDED_CORNERS = "/rounded-corners";
        String CIRCLE = "/circle";
    }

    /**
     * 文件迁移
     *
     * @param url
     * @return
     */
    public static String formateImgUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            // Only the first matching prefix is replaced; null or empty URLs come back unchanged.
            if (url.contains("https://img.school.example/")) {
                String domain = "https://img-bucket.oss.example/";
                url = url.replace("https://img.school.example/", domain);
            } else if (url.contains("https://pic.school.example/")) {
                String domain = "https://pic-bucket.oss.example/";
                url = url.replace("https://pic.school.example/", domain);
            }
        }
        return url;
    }

    /**
     * 指定宽度
     *
     * @param url
     * @param width dp px
     * @return
     */
    public static String resizeW(String url, int width) {
        if (!StringUtils.isEmpty(url)) {
            return resize(url, width, 0);
        }
        return url;
    }

    /**
     * 指定高度
     *
     * @param url
     * @param height dp px
     * @return
     */
    public static String resizeH(String url, int height) {
        if (!StringUtils.isEmpty(url)) {
            return resize(url, 0, height);
        }
        return url;
    }

    /**
     * 图片格式为jpg
     *
     * @param url
     * @param width  dp px
     * @param height dp px
     * @return
     */
    public static String resize(String url, int width, int height) {
        // A null url throws here, since this method has no empty check of its own.
        StringBuffer sb = new StringBuffer(url);
        // If the query marker is already present, the new actions are appended after the existing
        // ones.
        if (sb.indexOf(OSS_PROCESS) == -1) {
            sb.append(OSS_PROCESS);
        }
        sb.append(Action.RESIZE);

        // A side of 0 or less is left out of the resize parameters.
        if (width > 0) {
            sb.append(",");
            sb.append("w_");
            // Sizes are given in dp and sent as pixels; e.g. width 100 on a density-3 screen
            // yields "?x-oss-process=image/resize,w_300/format,jpg".
            sb.append(String.valueOf(SizeUtils.dp2px(width)));
        }
        if (height > 0) {
            sb.append(",");
            sb.append("h_");
            sb.append(String.valueOf(SizeUtils.dp2px(height)));
        }

        sb.append(Action.FORMAT);
        sb.append(",");
        sb.append(Format.JPG);

        return sb.toString();
    }
}
