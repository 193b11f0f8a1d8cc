/*
 * Participant profile that Gson fills from snake_case keys, plus two display helpers. getAddress
 * builds a street line and a city line. getBirthDateFormatted renders the birth date in the
 * device's locale date format, using the application instance as context.
 */
package pl.rentera.silesiamarathon.model;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import pl.rentera.silesiamarathon.App;

public class User {

    public int id;

    public String name;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("running_description")
    public String achievements;

    @SerializedName("fast_time")
    public int fastTime1;

    @SerializedName("timeresult")
    public String timeResult1;

    @SerializedName("fast_time2")
    public int fastTime2;

    @SerializedName("timeresult2")
    public String timeResult2;

    public int gender;

    public String city;

    public String country;

    public String street;

    @SerializedName("house_number")
    public String houseNumber;

    @SerializedName("apartment_number")
    public String apartmentNumber;

    @SerializedName("post_code")
    public String postCode;

    public String province;

    public String phone;

    @SerializedName("birth_date")
    public TimezoneDate birthDate;

    @SerializedName("team_name")
    public String teamName;

    @SerializedName("tshirt_size")
    public String tshirtSize;

    public Run[] details;

    /**
     * Returns two lines. For example, street Main, house 5, apartment 2, post code 40-000 and city
     * X give "Main 5/2" and "X, 40-000". An empty apartment number drops the slash, and a null
     * field appears as the text null.
     */
    public String[] getAddress() {
        return new String[] {
                street + " " + houseNumber + (!TextUtils.isEmpty(apartmentNumber) ? "/" + apartmentNumber : ""),
                city + ", " + postCode
        };
    }

    /**
     * Returns null when the birth date or its inner date is missing, so callers must handle null.
     */
    public String getBirthDateFormatted() {
        return birthDate != null && birthDate.date != null ? DateFormat.getDateFormat(App.getInstance()).format(birthDate.date): null;
    }
}
