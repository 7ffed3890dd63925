package com.quarotec.common.retrofit.enums

/**
 * 에러 ID
 */
enum class ErrorId {
    /**
     * 레코드 중복으로 인해 발생된 에러
     */
    DUPLICATED_RECORD,

    /**
     * 토큰이 만료되었을 경우 발생되는 에러
     */
    EXPIRED_TOKEN,

    /**
     * 서버 오류가 발생했을 경우 발생되는 에러
     */
    INTERNAL_SERVER_ERROR,

    /**
     * 로그인 이메일이 올바르지 않아 발생된 에러
     */
    INVALID_LOGIN_EMAIL,

    /**
     * 로그인 사용자 이름이 올바르지 않아 발생된 에러
     */
    INVALID_LOGIN_USER,

    /**
     * 권한 오류로 인해 발생된 에러
     */
    INVALID_PERMISSION,

    /**
     * 쿼리가 올바르지 않아 발생된 에러
     */
    INVALID_QUERY,

    /**
     * 요청이 올바르지 않아 발생된 에러
     */
    INVALID_REQUEST,

    /**
     * 토큰이 올바르지 않아 발생된 에러
     */
    INVALID_TOKEN,

    /**
     * 요청한 리소스를 찾을 수 없어 발생된 에러
     */
    NOT_FOUND,

    /**
     * 필수 매개변수를 지정하지 않아 발생된 에러
     */
    PARAM_REQUIRED,

    /**
     * 로그인 비밀번호가 올바르지 않아 발생된 에러
     */
    INVALID_LOGIN_PASSWORD,

    /**
     * validation error
     */
    VALIDATION_ERROR,
}
