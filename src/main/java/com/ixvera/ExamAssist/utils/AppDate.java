/*
 * Converts between timestamps and display strings. Most helpers take Unix seconds as a decimal
 * string, scale them by 1000, and format them with a new SimpleDateFormat in the default time
 * zone; a few take milliseconds. The parsers go the other way by keeping the first ten digits of a
 * millisecond value. Weekday helpers either read DAY_OF_WEEK directly or first format and re-parse
 * a string. getNewChatTime chooses among getHourAndMin, getTime and getYearTime by how far the
 * time is from now. No method keeps state, but data, timesOne, division, week and weekOne need an
 * AppDate instance.
 */
package com.ixvera.ExamAssist.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class AppDate {
  /**
   * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0. Only getNewChatTime
   * reads it.
   */
  static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

  public static String getTodayDateTime() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());

  }


  /**
   * str must match the unit-labelled pattern exactly. The result is Unix seconds as a string, or
   * null when parsing fails and the exception is printed.
   */
  public String data(String str) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
    String stampstr = null;

    try {
      Date date = format.parse(str);
      long time = date.getTime();

      // For a 13-digit millisecond value the first ten digits are the seconds, e.g. 1700000000123
      // becomes 1700000000.
      String s = String.valueOf(time);
      // 截取前10位（秒）
      String sub = s.substring(0, 10);

      stampstr = sub;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return stampstr;
  }

  public static String getTodayDateTimes() {
    return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date());
  }


  /**
   * Adding zero days leaves today unchanged. getTomorrow and getAfterTomorrow repeat these steps
   * with 1 and 2, and Calendar.add carries over month and year ends.
   */
  public static String getToday() {
    Date date = new Date();

    Calendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    //1表示加一天，所以如果让日期时间为以后的某一天，只需要更改这里的天数就ok
    calendar.add(calendar.DATE, 0);

    date = calendar.getTime();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String format = df.format(date);

    return format;
  }

  public static String getTomorrow() {
    Date date = new Date();

    Calendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    //1表示加一天，所以如果让日期时间为以后的某一天，只需要更改这里的天数就ok
    calendar.add(calendar.DATE, 1);

    date = calendar.getTime();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String format = df.format(date);

    return format;
  }

  public static String getAfterTomorrow() {
    Date date = new Date();

    Calendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    //1表示加一天，所以如果让日期时间为以后的某一天，只需要更改这里的天数就ok
    calendar.add(calendar.DATE, 2);

    date = calendar.getTime();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String format = df.format(date);

    return format;
  }

  public static String getCurrentTime_Today() {
    Date date = new Date();

    Calendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    //1表示加一天，所以如果让日期时间为以后的某一天，只需要更改这里的天数就ok
    calendar.add(calendar.DATE, 0);

    date = calendar.getTime();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String format = df.format(date);

    return format;
  }


  /**
   * time must match yyyy-MM-dd HH:mm:ss. A failed parse is only printed, which leaves stampstr
   * null, and the final Long.parseLong then throws NumberFormatException.
   */
  public static long dataOne(String time) {
    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    String stampstr = null;

    try {
      Date date = sdr.parse(time);
      long mydate = date.getTime();

      String s = String.valueOf(mydate);
      // 截取前10位（秒）
      String sub = s.substring(0, 10);


      stampstr = sub;
    } catch (Exception e) {
      e.printStackTrace();
    }


    return Long.parseLong(stampstr);
  }


  /**
   * 日期转时间戳
   *
   * @param time
   * @param type
   * @return
   */
  public static String getTimestamp(String time, String type) {
    // type is a SimpleDateFormat pattern that time must match. On a mismatch the exception is
    // printed and null is returned.
    SimpleDateFormat sdr = new SimpleDateFormat(type, Locale.CHINA);
    String stampstr = null;
    try {
      Date date = sdr.parse(time);
      long mydate = date.getTime();

      String s = String.valueOf(mydate);
      // 截取前10位（秒）
      String sub = s.substring(0, 10);

      stampstr = sub;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return stampstr;
  }

  /**
   * time is Unix seconds. Integer.parseInt limits it to the int range and throws
   * NumberFormatException on anything else, and multiplying by 1000L keeps the millisecond product
   * in long. timet, timeslash, timeMinute, tim, timesOne and timesTwo repeat these steps with
   * other patterns.
   */
  public static String times(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  /**
   * Same conversion as times(String), but any exception, such as non-numeric or out-of-int input,
   * is caught and the input is returned unchanged. timedate2 does the same with a month.day
   * pattern.
   */
  public static String timedate(String time) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
      Long times = Long.valueOf(time);
      int i = Integer.parseInt(time);
      String d = format.format(new Date(i * 1000L));

      return d;
    } catch (Exception e) {
      e.printStackTrace();
      return time;
    }

  }

  public static String timedate2(String time) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("MM.dd  HH:mm");
      Long times = Long.valueOf(time);
      int i = Integer.parseInt(time);
      String d = format.format(new Date(i * 1000L));

      return d;
    } catch (Exception e) {
      e.printStackTrace();
      return time;
    }

  }

  /**
   * Splits a count of seconds into hours, minutes and seconds and pads each part below 10 with one
   * zero. Hours are not capped, so 3725 gives "01:02:05", 125 gives "00:02:05" and 360000 gives
   * "100:00:00".
   */
  public static String change(int mss) {
    int times = mss % 3600;
    int h = 0;//小时
    int m = 0;//分钟
    int s = 0;//秒

    // From one hour up, only the remainder after whole hours is split into minutes and seconds.
    // Below an hour the whole value is split, e.g. 3725 leaves 125, so m=2 and s=5.
    if (mss >= 3600) {//判断有没有小时
      h = mss / 3600;//3600秒为一个小时

      if (times != 0) {
        //获取余数
        if (times >= 60) {
          m = times / 60;
          int cs = times % 60;

          if (cs != 0) {
            s = cs;
          }

        } else {
          s = times;
        }
      }
    } else {
      m = mss / 60;
      int cs = mss % 60;//余数

      if (cs != 0) {
        s = cs;
      }
    }

    // The eight branches cover every combination of padding for h, m and s. A value already at 10
    // or above is concatenated as it is.
    if (h < 10) {

      if (m < 10) {
        if (s < 10) {
          return "0" + h + ":" + "0" + m + ":" + "0" + s;
        } else {
          return "0" + h + ":" + "0" + m + ":" + s;
        }

      } else {
        if (s < 10) {
          return "0" + h + ":" + m + ":" + "0" + s;
        } else {
          return "0" + h + ":" + m + ":" + s;
        }

      }

    } else {
      if (m < 10) {
        if (s < 10) {
          return h + ":" + "0" + m + ":" + "0" + s;
        } else {
          return h + ":" + "0" + m + ":" + s;
        }

      } else {
        if (s < 10) {
          return h + ":" + m + ":" + "0" + s;
        } else {
          return h + ":" + m + ":" + s;
        }

      }

    }
  }


  public static String timet(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  /**
   * Unlike the string helpers, time here is already milliseconds and is formatted directly without
   * scaling.
   */
  public static String timet2(long time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    Long times = Long.valueOf(time);
    String d = format.format(times);

    return d;
  }


  public static String timeslash(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd,HH:mm");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  /**
   * The scaling uses long arithmetic only, so no int-range limit applies, e.g. "1700000000"
   * becomes 1700000000000 ms.
   */
  public static String timeslashData(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
    Long times = Long.valueOf(time);
    String d = format.format(times * 1000);

    return d;
  }

  public static String timeMinute(String time) {
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  public static String tim(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  /**
   * 将时间戳（秒级） 转化为   24时制 年月日 时
   */
  public static String endTime(long deadLine) {

    // deadLine is seconds. Multiplying a long by 1000 stays in long, so large values do not wrap.
    return new SimpleDateFormat("yyyy-MM-dd HH")

            .format(new java.util.Date(deadLine * 1000));
  }

  /**
   * 将时间戳（秒级） 转化为   24时制 年月日 时分秒
   */
  public static String endTime2(long deadLine) {

    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            .format(new java.util.Date(deadLine * 1000));
  }

  /**
   * Unlike its neighbours, this reads time as milliseconds and formats it without scaling.
   */
  public static String time(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    long longt = Long.valueOf(time);

    String d = format.format(longt);

    return d;
  }

  /**
   * 将时间戳转换为时间
   */
  public static String times(long s) {
    // '#' is not a pattern letter, so SimpleDateFormat copies it through. replaceAll then swaps it
    // for getWeek's label for the same instant; s is milliseconds.
    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日  #  HH:mm");
    String date = sdf.format(new Date(s))
            .replaceAll("#", getWeek(s));
    return date;
  }

  private static String getWeek(long timeMillis) {
    Calendar c = Calendar.getInstance();
    c.setTime(new Date(timeMillis));

    switch (c.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
        return "周日";
      case Calendar.MONDAY:
        return "周一";
      case Calendar.TUESDAY:
        return "周二";
      case Calendar.WEDNESDAY:
        return "周三";
      case Calendar.THURSDAY:
        return "周四";
      case Calendar.FRIDAY:
        return "周五";
      case Calendar.SATURDAY:
        return "周六";
    }
    return null;
  }


  public String timesOne(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  public static String timesTwo(String time) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Long times = Long.valueOf(time);
    int i = Integer.parseInt(time);
    String d = format.format(new Date(i * 1000L));

    return d;
  }

  public static String[] timestamp(String value) {

    // Formats the seconds with a unit character after each field, then splits on those characters.
    // split drops the empty piece after the final unit, which leaves six numeric strings: year,
    // month, day, hour, minute and second.
    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
    Long times_lo = Long.valueOf(value);
    int i = Integer.parseInt(value);
    String ls_time = df.format(new Date(i * 1000L));

    String[] split = ls_time.split("[年月日时分秒]");

    return split;
  }


  /**
   * 将时间戳转换为时间
   *
   * @param timestamp 精确到毫秒
   * @param format    ：例如：yyyyMMdd HHmmss
   */
  public static String getDateTimeByMillisecond(String timestamp, String format) {
    // timestamp is milliseconds and must be numeric, or Long.valueOf throws NumberFormatException.
    // format may be any SimpleDateFormat pattern.
    SimpleDateFormat sdf = null;
    Date date = new Date(Long.valueOf(timestamp));
    sdf = new SimpleDateFormat(format);
    String time = sdf.format(date);
    return time;
  }

  /**
   * Splits on the same unit characters as timestamp. Text that contains none of them comes back as
   * a one-element array.
   */
  public String[] division(String value) {
    String[] split = value.split("[年月日时分秒]");
    return split;
  }

  /**
   * Formats the seconds and parses the result straight back to read DAY_OF_WEEK. It maps 1
   * (Sunday) through 7 (Saturday) to labels; if parsing fails, week stays 0 and null is returned.
   * changeweekOne does the same with a dash-separated pattern.
   */
  public static String changeweek(String value) {

    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
    Long times_lo = Long.valueOf(value);
    int i = Integer.parseInt(value);
    String ls_time 		 = df.format(new Date(i * 1000L));

    int week = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
    Date date;
    try {
      date = sdf.parse(ls_time);
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);

      week = cal.get(Calendar.DAY_OF_WEEK);
    } catch (Exception e) {
      e.printStackTrace();
    }

    String string = null;
    switch (week) {
      case 1:
        string = "星期日";
        break;
      case 2:
        string = "星期一";
        break;
      case 3:
        string = "星期二";
        break;
      case 4:
        string = "星期三";
        break;
      case 5:
        string = "星期四";
        break;
      case 6:
        string = "星期五";
        break;
      case 7:
        string = "星期六";
        break;
    }

    return string;

  }

  /**
   * picTimes is Unix seconds. Appending "000" gives milliseconds for getDateTimeByMillisecond,
   * e.g. "1700000000" becomes "1700000000000", while changeweekOne takes the seconds directly.
   */
  public static String getDateAndWeek(String picTimes, String dateFormat) {
    String changeweekOne = changeweekOne(picTimes);

    String dateTimeByMillisecond = getDateTimeByMillisecond(picTimes + "000", dateFormat);

    String TimeWeek = dateTimeByMillisecond + "  " + changeweekOne;
    return TimeWeek;

  }

  public static String changeweekOne(String value) {

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    Long times_lo = Long.valueOf(value);
    int i = Integer.parseInt(value);
    String ls_time = df.format(new Date(i * 1000L));

    int week = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    Date date;
    try {
      date = sdf.parse(ls_time);
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);

      week = cal.get(Calendar.DAY_OF_WEEK);
    } catch (Exception e) {
      e.printStackTrace();
    }

    String string = null;
    switch (week) {
      case 1:
        string = "星期日";
        break;
      case 2:
        string = "星期一";
        break;
      case 3:
        string = "星期二";
        break;
      case 4:
        string = "星期三";
        break;
      case 5:
        string = "星期四";
        break;
      case 6:
        string = "星期五";
        break;
      case 7:
        string = "星期六";
        break;
    }

    return string;

  }


  public static String getCurrentTime() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  /**
   * Parses an already formatted string, not a timestamp. week and weekOne return null when the
   * string does not match their pattern.
   */
  public String week(String str) {
    int week = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
    Date date;
    try {
      date = sdf.parse(str);
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);

      week = cal.get(Calendar.DAY_OF_WEEK);
    } catch (Exception e) {
      e.printStackTrace();
    }

    String string = null;
    switch (week) {
      case 1:
        string = "星期日";
        break;
      case 2:
        string = "星期一";
        break;
      case 3:
        string = "星期二";
        break;
      case 4:
        string = "星期三";
        break;
      case 5:
        string = "星期四";
        break;
      case 6:
        string = "星期五";
        break;
      case 7:
        string = "星期六";
        break;
    }

    return string;
  }


  public String weekOne(String str) {
    int week = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    Date date;
    try {
      date = sdf.parse(str);
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);

      week = cal.get(Calendar.DAY_OF_WEEK);
    } catch (Exception e) {
      e.printStackTrace();
    }

    String string = null;
    switch (week) {
      case 1:
        string = "星期日";
        break;
      case 2:
        string = "星期一";
        break;
      case 3:
        string = "星期二";
        break;
      case 4:
        string = "星期三";
        break;
      case 5:
        string = "星期四";
        break;
      case 6:
        string = "星期五";
        break;
      case 7:
        string = "星期六";
        break;
    }

    return string;
  }


  /**
   * 类微信聊天会话的日期换算：今天、昨天显示 '今天 08:00'、'昨天 08:00'，本周内显示 '星期 时间'，
   * 今年内显示 '5月30日 下午08:00'，往年显示 '2019年4月30日 凌晨00:01'
   */
  public static String getNewChatTime(long timesamp) {
    String result = null;

    Calendar todayCalendar = Calendar.getInstance();
    Calendar otherCalendar = Calendar.getInstance();
    otherCalendar.setTimeInMillis(timesamp);

    // 按小时划分时段
    int hour = otherCalendar.get(Calendar.HOUR_OF_DAY);
    String period;
    // The period label is inserted into both patterns as literal text; this works because only
    // ASCII letters are SimpleDateFormat pattern letters. For example, hour 14 gives "M月d日
    // 下午HH:mm".
    if (hour >= 0 && hour < 6) {
      period = "凌晨";
    } else if (hour >= 6 && hour < 12) {
      period = "早上";
    } else if (hour == 12) {
      period = "中午";
    } else if (hour > 12 && hour < 18) {
      period = "下午";
    } else if (hour >= 18) {
      period = "晚上";
    } else {
      period = "";
    }

    String yearTimeFormat = "yyyy年M月d日 " + period + "HH:mm";
    String monthTiemFormat = "M月d日 " + period + "HH:mm";
    // A time in a different year skips all the relative labels and goes straight to
    // yearTimeFormat.
    boolean yearTemp = todayCalendar.get(Calendar.YEAR) == otherCalendar
            .get(Calendar.YEAR);

    if (yearTemp) {

      int month = otherCalendar.get(Calendar.MONTH);
      int todayMonth = todayCalendar.get(Calendar.MONTH);

      if (month == todayMonth) {

        // Only the same year and month reach this point, so temp is a plain difference of
        // day-of-month values. 0 means today and 1 means yesterday; 2 to 6 is a recent day, and
        // anything else, including a negative value for a future time, falls to default.
        int temp = todayCalendar.get(Calendar.DAY_OF_MONTH)
                - otherCalendar.get(Calendar.DAY_OF_MONTH);
        switch (temp) {

          case 0:

            result = "今天 " + getHourAndMin(timesamp);

            break;

          case 1:

            result = "昨天 " + getHourAndMin(timesamp);

            break;

          case 2:

          case 3:

          case 4:

          case 5:

          case 6:


            // A recent day keeps its weekday label only if it is in the same WEEK_OF_MONTH as
            // today and is not Sunday (DAY_OF_WEEK 1). Otherwise the month-day format is used.
            int dayOfMonth = otherCalendar
                    .get(Calendar.WEEK_OF_MONTH);
            int todayOfMonth = todayCalendar
                    .get(Calendar.WEEK_OF_MONTH);

            if (dayOfMonth == todayOfMonth) {

              int dayOfWeek = otherCalendar
                      .get(Calendar.DAY_OF_WEEK);

              if (dayOfWeek != 1) {
                // The weekday label is joined to HH:mm with no space between them, unlike the "今天
                // " and "昨天 " labels.
                result = dayNames[otherCalendar
                        .get(Calendar.DAY_OF_WEEK) - 1]
                        + getHourAndMin(timesamp);
              } else {
                result = getTime(timesamp,
                        monthTiemFormat);
              }

            } else {

              result = getTime(timesamp, monthTiemFormat);

            }

            break;

          default:

            result = getTime(timesamp, monthTiemFormat);

            break;

        }

      } else {

        result = getTime(timesamp, monthTiemFormat);

      }

    } else {

      // getYearTime formats exactly as getTime does. The difference is only the pattern, which
      // adds the year here.
      result = getYearTime(timesamp, yearTimeFormat);

    }

    return result;

  }

  /**
   * 格式化为 时:分, 例如'08:00'
   */
  public static String getHourAndMin(long time) {
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    return format.format(new Date(time));
  }

  /**
   * 按指定格式格式化时间
   */
  public static String getTime(long time, String format) {

    SimpleDateFormat localTime = new SimpleDateFormat(format);

    return localTime.format(new Date(time));

  }

  public static String getYearTime(long time, String format) {

    SimpleDateFormat localTime = new SimpleDateFormat(format);

    return localTime.format(new Date(time));

  }

}
