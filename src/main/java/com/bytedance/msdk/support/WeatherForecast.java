/*
 * Plain holder for one forecast's nineteen string attributes, with a positional constructor, a
 * getter and a setter per field, and a toString for logging. No value is parsed, checked or
 * converted, so numeric-looking fields such as tempMax keep the exact text they were given. Every
 * field is public, so code can also write them directly without going through the setters. equals
 * and hashCode are not overridden, so two instances with equal fields are still unequal.
 */
package com.bytedance.msdk.support;

public class WeatherForecast {
    /**
     * The city identifier as given; nothing here checks it against any other city value.
     */
    public String cityId;
    public String weather;
    public String weatherDay;
    public String weatherNight;
    /**
     * The temperatures are stored as text, so "25" and "25.5" are kept unchanged, and nothing
     * requires tempMax to be at least tempMin.
     */
    public String tempMax;
    public String tempMin;
    public String wind;
    public String date;
    public String week;
    /**
     * Stored and returned unchanged like every other field; no format or range is applied.
     */
    public String pop;
    public String uv;
    public String visibility;
    public String humidity;
    public String pressure;
    public String precipitation;
    public String sunrise;
    public String sunset;
    public String moonrise;
    public String moonset;

    /**
     * Leaves every field null, so each getter returns null and toString prints null until a setter
     * or a direct field write fills it in.
     */
    public WeatherForecast() {
    }

    /**
     * Arguments are assigned in the order the fields are declared. Because every parameter is a
     * String, swapping two of them, for example tempMin and tempMax, still compiles and silently
     * stores wrong values.
     */
    public WeatherForecast(String cityId, String weather, String weatherDay, String weatherNight, String tempMax,
            String tempMin, String wind, String date, String week, String pop, String uv, String visibility,
            String humidity, String pressure, String precipitation, String sunrise, String sunset, String moonrise,
            String moonset) {
        this.cityId = cityId;
        this.weather = weather;
        this.weatherDay = weatherDay;
        this.weatherNight = weatherNight;
        this.tempMax = tempMax;
        this.tempMin = tempMin;
        this.wind = wind;
        this.date = date;
        this.week = week;
        this.pop = pop;
        this.uv = uv;
        this.visibility = visibility;
        this.humidity = humidity;
        this.pressure = pressure;
        this.precipitation = precipitation;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.moonrise = moonrise;
        this.moonset = moonset;
    }

    /**
     * The getters return the stored reference as is and appear in a different order from the
     * fields, so look fields up by name, not by position.
     */
    public String getMoonrise() {
        return moonrise;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getPressure() {
        return pressure;
    }

    public String getDate() {
        return date;
    }

    public String getWeather() {
        return weather;
    }

    public String getUv() {
        return uv;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getPop() {
        return pop;
    }

    public String getWeatherNight() {
        return weatherNight;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public String getWeek() {
        return week;
    }

    public String getSunset() {
        return sunset;
    }

    /**
     * Returns the text exactly as it was set, so callers that need a number must parse it
     * themselves and handle null or non-numeric text.
     */
    public String getTempMax() {
        return tempMax;
    }

    /**
     * Returns null on an instance built with the no-arg constructor until setCityId or a field
     * write sets it.
     */
    public String getCityId() {
        return cityId;
    }

    public String getWeatherDay() {
        return weatherDay;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getWind() {
        return wind;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getMoonset() {
        return moonset;
    }

    @Override
    public String toString() {
        // The output starts with "WeatherForecast{" followed directly by ", cityId='" and then
        // lists every field in declaration order. All values are wrapped in single quotes except
        // tempMax and tempMin, and null fields print as null.
        return "WeatherForecast{" +
                ", cityId='" + cityId + '\'' +
                ", weather='" + weather + '\'' +
                ", weatherDay='" + weatherDay + '\'' +
                ", weatherNight='" + weatherNight + '\'' +
                ", tempMax=" + tempMax +
                ", tempMin=" + tempMin +
                ", wind='" + wind + '\'' +
                ", date='" + date + '\'' +
                ", week='" + week + '\'' +
                ", pop='" + pop + '\'' +
                ", uv='" + uv + '\'' +
                ", visibility='" + visibility + '\'' +
                ", humidity='" + humidity + '\'' +
                ", pressure='" + pressure + '\'' +
                ", precipitation='" + precipitation + '\'' +
                ", sunrise='" + sunrise + '\'' +
                ", sunset='" + sunset + '\'' +
                ", moonrise='" + moonrise + '\'' +
                ", moonset='" + moonset + '\'' +
                '}';
    }

    /**
     * Setters store their argument unchecked, including null and empty strings, and return
     * nothing, so calls cannot be chained.
     */
    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public void setWeatherNight(String weatherNight) {
        this.weatherNight = weatherNight;
    }

    public void setPrecipitation(String precipitation) {
        this.precipitation = precipitation;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    /**
     * Accepts any text; no check against tempMin is made here or in setTempMin.
     */
    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    /**
     * Overwrites the identifier with no check, so an instance can be moved to another city after
     * construction.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setWeatherDay(String weatherDay) {
        this.weatherDay = weatherDay;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    /**
     * Like every setter, it just replaces the field; toString and the getters reflect the new
     * value at once.
     */
    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

}
