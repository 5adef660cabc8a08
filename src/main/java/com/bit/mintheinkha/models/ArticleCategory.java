/*
 * Gson model for an article category with an id, a name and an article count.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.SerializedName;

public class ArticleCategory {

@SerializedName("idx")
private String idx;
@SerializedName("name")
private String name;
/**
 * Has only a getter, so outside code cannot change it; it stays a String even though it holds a
 * count.
 */
@SerializedName("article_count")
private String articleCount;

public String getIdx() {
    return idx;
}

public void setIdx(String idx) {
    this.idx = idx;
}

public String getName() {
    return name;
}

public void setName(String name) {
    this.name = name;
}

public String getArticleCount() {
    return articleCount;
}
}
