/*
 * Turns FaceInfo arrays into FaceExtInfo arrays and builds VisPhoInfo lists from a FaceExtInfo and
 * a BDFaceImageInstance. Each method is one call to A731a43eff096238c3bc14a155e95f80aee01f00d.l
 * with its own integer key, with the result cast to the return type. Because this object is passed
 * along, the call can reach the public fields faceConfig, faceExtInfo and faceExtInfos.
 */
package com.baidu.liantian.convert;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.VisPhoInfo;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.ArrayList;

public class FaceInfoConverter {

    public FaceConfig faceConfig;

    public FaceExtInfo[] convertFaceInfos(FaceInfo[] info) {
        return (FaceExtInfo[])A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15446, this, (Object) info);
    }

    public FaceExtInfo faceExtInfo;
    public FaceExtInfo[] faceExtInfos;

    public ArrayList<VisPhoInfo> buildVisPhoInfos(FaceExtInfo faceExtInfo,
                                                     BDFaceImageInstance img) {
        return (ArrayList<VisPhoInfo>)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15451, this, faceExtInfo, img);
    }

    /**
     * Takes the same arguments as buildVisPhoInfos; the shown code differs only in the key it
     * passes.
     */
    public ArrayList<VisPhoInfo> buildVisPhoInfosFromImage(FaceExtInfo faceExtInfo,
                                                              BDFaceImageInstance img) {
        return (ArrayList<VisPhoInfo>)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15445, this, faceExtInfo, img);
    }
}
