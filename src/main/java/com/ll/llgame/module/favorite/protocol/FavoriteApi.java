/*
 * Builds and sends every favourites request through one singleton. Each method wraps a typed
 * payload in a FavoriteRequest with version 0 and its own request type. It packs those bytes into
 * a packet with buildRequest and command 1526, then posts the packet to UrlConfig.favoriteListUrl.
 * The reply goes to the given RequestCallback, and the method returns whatever RequestSender.send
 * returns.
 */
package com.ll.llgame.module.favorite.protocol;

import com.ll.llgame.network.request.RequestBuilder;
import com.common.proto.AppInfoProto;
import com.proto.data.FavoriteProto;
import com.game.proto.net.RequestCallback;
import com.common.proto.net.RequestSender;

import app.config.UrlConfig;

public final class FavoriteApi extends RequestBuilder {

    /**
     * Single shared instance; the private constructor stops others being made, and this class adds
     * no fields, so calls from different screens share no state here.
     */
    public static final FavoriteApi INSTANCE = new FavoriteApi();

    private FavoriteApi() {
    }

    /**
     * Game favourites use request type 1; opVersion and gameId are copied into the payload
     * unchanged.
     */
    public final boolean sendFavoriteGame(int opVersion, int gameId,
            RequestCallback requestCallback) {
        FavoriteProto.GameFavoriteReq game = FavoriteProto.GameFavoriteReq.newBuilder().setOpVersion(opVersion).setGameId(gameId).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(1).setGameReq(game).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * Same shape as sendFavoriteGame but with request type 3 and an ArticleFavoriteReq; opVersion
     * and articleId go in as given.
     */
    public final boolean sendFavoriteArticle(int opVersion, int articleId,
            RequestCallback requestCallback) {
        FavoriteProto.ArticleFavoriteReq article = FavoriteProto.ArticleFavoriteReq.newBuilder().setOpVersion(opVersion).setArticleId(articleId).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(3).setArticleReq(article).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * Topic requests carry only the topic id, with no opVersion, under request type 5.
     */
    public final boolean sendFavoriteTopic(int topicId, RequestCallback requestCallback) {
        FavoriteProto.TopicFavoriteReq topic = FavoriteProto.TopicFavoriteReq.newBuilder().setTopicId(topicId).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(5).setTopicReq(topic).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * The video id is a long while the section id is an int; both go into a VideoFavoriteReq under
     * request type 7.
     */
    public final boolean sendFavoriteVideo(long videoId, int sectionID,
            RequestCallback requestCallback) {
        FavoriteProto.VideoFavoriteReq video = FavoriteProto.VideoFavoriteReq.newBuilder().setVideoId(videoId).setSectionId(sectionID).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(7).setVideoReq(video).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * Albums follow the video layout: a long album id and an int section id, sent under request
     * type 9.
     */
    public final boolean sendFavoriteAlbum(long albumId, int albumSectionId,
            RequestCallback requestCallback) {
        FavoriteProto.AlbumFavoriteReq album = FavoriteProto.AlbumFavoriteReq.newBuilder().setAlbumId(albumId).setAlbumSectionId(albumSectionId).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(9).setAlbumReq(album).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * Comment favourites use request type 11, with opVersion and commentId copied into the
     * payload.
     */
    public final boolean sendFavoriteComment(int opVersion, int commentId,
            RequestCallback requestCallback) {
        FavoriteProto.CommentFavoriteReq comment = FavoriteProto.CommentFavoriteReq.newBuilder().setOpVersion(opVersion).setCommentId(commentId).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(11).setCommentReq(comment).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * Question favourites use request type 13, with opVersion and questionId copied into the
     * payload.
     */
    public final boolean sendFavoriteQuestion(int opVersion, int questionId,
            RequestCallback requestCallback) {
        FavoriteProto.QuestionFavoriteReq question = FavoriteProto.QuestionFavoriteReq.newBuilder().setOpVersion(opVersion).setQuestionId(questionId).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(13).setQuestionReq(question).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /**
     * Asks for the favourites list under request type 15 without setting a type, so that field
     * keeps its protobuf default; the other overload sets it.
     */
    public final boolean sendFavoriteList(RequestCallback requestCallback) {
        FavoriteProto.FavoriteListReq favoriteListReq = FavoriteProto.FavoriteListReq.newBuilder().build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(15).setListReq(favoriteListReq).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }

    /** The ids of the user's favourites of one type (1 games, 2 accounts). */
    public final boolean sendFavoriteList(int type, RequestCallback requestCallback) {
        FavoriteProto.FavoriteListReq favoriteListReq = FavoriteProto.FavoriteListReq.newBuilder().setType(type).build();
        AppInfoProto.RequestPacket requestHead = buildRequest(1526,
                FavoriteProto.FavoriteRequest.newBuilder().setVersion(0).setRequestType(15).setListReq(favoriteListReq).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.favoriteListUrl, requestHead.toByteArray(), requestCallback);
    }
}
