/*
 * Response wrapper whose article field Gson fills from the article key.
 */
package pl.rentera.silesiamarathon.response;

import pl.rentera.silesiamarathon.model.Article;

public class ArticleResponse {

    public Article article;
}
