package com.bit.mintheinkha.models;

/**
 * Plain in-memory holder for an age, a day, a description, an idx and a yatayar value. It carries
 * no Gson annotations, so it is filled only through its setters.
 */
public class LifeObj {

    private int age;
    private int day;
    /**
     * The field is named desc, but it is reached only through getDescription and setDescription.
     * The int fields age and day default to 0 until set.
     */
    private String desc;
    private String idx;
    private String yatayar;

    public int getAge() {
        return age;
    }

    public int getDay() {
        return day;
    }

    public String getDescription() {
        return desc;
    }

    public String getIdx() {
        return idx;
    }

    public String getYatayar() {
        return yatayar;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDescription(String desc) {
        this.desc = desc;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setYatayar(String yatayar) {
        this.yatayar = yatayar;
    }


}
