/*
 * Formatting and parsing helpers built on SimpleDateFormat, with a new formatter made on every
 * call so no formatter is shared between threads. On a ParseException the parsing methods print
 * the stack trace and return the current time instead. getTimeByString, getDelay and transFormData
 * inherit that fallback.
 */
package com.elnora.dorrerex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getTime(Date date)   {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    public static String getTimeByFormat(Date date,String format)   {
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String getYDM(Date date){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    public static String getTimeFormat(Date date, String patten)   {
        SimpleDateFormat sdf=new SimpleDateFormat(patten);
        return sdf.format(date);
    }


    public static String getTimeHHmmss(Date date)   {
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date);
    }


    public static Date getDate(String date){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateModified = new Date();
        // The pattern is 19 characters long, so only that prefix is parsed and any trailing text
        // such as fractional seconds is dropped. Null, empty or shorter strings give the current
        // time.
        if(!CheckValidUtil.isEmptyString(date) && date.length()>=19){
            String time = date.substring(0,19);
            try {
                dateModified=sdf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateModified;
    }
    public static Date getDateByFormat(String date,String format){
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        Date dateModified = new Date();
        try {
            dateModified=sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateModified;
    }


    public static String getTimeByString(String date,String format){
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        return sdf.format(getDate(date));
    }

    /**
     * 获取延迟多少毫秒执行
     */
    public static long getDelay(String dateTime,String format,long serverTime){
        Date date = getDateByFormat(dateTime,format);
        // The result is the target time minus serverTime minus now. A target of 10000 ms,
        // serverTime 2000 and a clock at 5000 give 3000. The result goes negative once serverTime
        // plus now exceeds the target.
        return date.getTime()-serverTime-System.currentTimeMillis();
    }

    /**
     * 转换时间格式
     */
    public static String transFormData(String date,String sourceFormat,String targetFormat){
        long time = getDateByFormat(date,sourceFormat).getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(targetFormat);
        String s = simpleDateFormat.format(time);
        return s;
    }
}
