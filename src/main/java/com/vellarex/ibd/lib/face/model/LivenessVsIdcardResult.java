/*
 * Plain holder of one face-versus-ID result; riskTags starts as an empty list.
 */
package com.vellarex.ibd.lib.face.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 人证比对结果
 */
public class LivenessVsIdcardResult {
    public float score;
    public int verifyStatus;
    public int riskLevel;
    public List<String> riskTags = new ArrayList<>();
}
