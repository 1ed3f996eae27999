/*
 * Holds fixed lookup tables for a photo editor's menus and text presets. Arrays of Android
 * drawable resource IDs are paired by position with arrays of label strings, and alongside them
 * sit seven arrays of ready-made message texts plus a list of seven headings. There are no
 * methods: everything is public static data, built once when the class is initialized and read by
 * index. Entry i of each image array belongs with entry i of its label array. Because no field is
 * final, any caller can replace an array or overwrite an element, and every other reader in the
 * process then sees that change.
 */
package com.syneno.textonphoto.classes;

import com.dorridor.fashion.phototoeditor.R;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance would carry
 * no state because every field is static. The first access to any field triggers class
 * initialization. That runs every array initializer below in declaration order, so reading one
 * small menu array also builds all the long quote arrays at the same moment.
 */
public class DrawableClass {
    /**
     * Holds integer IDs from the Android generated R.drawable class, not bitmaps. Each ID must be
     * resolved through a Context's resources before it can be drawn. There are four entries, so
     * the valid indices are 0 to 3. For example, index 1 is birthday_sticker and is shown with
     * "Birthday" from the name array below. To add a category, insert the icon and its name at the
     * same position in both arrays. If their lengths differ, looping over one while indexing the
     * other throws ArrayIndexOutOfBoundsException.
     */
    public static int[] sticker_category_images = new int[]{
            R.drawable.love_sticker,
            R.drawable.birthday_sticker,
            R.drawable.comic_sticker,
            R.drawable.smiley_sticker
    };
    /**
     * Display names for the sticker categories, in the same order as the four icons in
     * sticker_category_images.
     */
    public static String[] sticker_category_name = new String[]{
            "Love",
            "Birthday",
            "Comic",
            "Smiley"
    };

    /**
     * Icons for the main bottom editor menu, nine entries matched by index with
     * bottom_editor_texts_main. For example, index 2 holds add_user and its label is "Add Photo".
     * Index 6 holds frames_icon and its label is "BGs", so the drawable name does not always match
     * the text shown beside it. The bg_layer drawable also appears in bottom_editor_images_text,
     * so one resource ID can sit in more than one menu array.
     */
    public static int[] bottom_editor_images_main = new int[]{
            R.drawable.add_text,
            R.drawable.image_filter,
            R.drawable.add_user,
            R.drawable.blend,
            R.drawable.blur_icon,
            R.drawable.emoji_sticker,
            R.drawable.frames_icon,
            R.drawable.bg_layer,
            R.drawable.save_icon
    };

    /**
     * Labels for the main menu, one for each icon above at the same index, nine in all with "Save"
     * last at index 8. These are literal Java strings, not string resources, so Android's resource
     * qualifiers do not translate them. Changing the wording means editing this array. Moving an
     * entry means moving its icon to the same new index, or a menu built from both arrays will
     * show a mismatched pair.
     */
    public static String[] bottom_editor_texts_main = new String[]{
            "Add Text",
            "Image Filter",
            "Add Photo",
            "Blend Photo",
            "BG Blur",
            "Stickers",
            "BGs",
            "BG Layer",
            "Save"
    };

    /**
     * Seven thumbnail drawables for the background layer choices, matched by index with
     * bgLayer_texts_main. For example, index 0 is grad_full, labelled "Solid", and index 1 is
     * grad_half, labelled "Gradient 40%". Only resource IDs live here. Nothing in this class
     * produces a gradient or reads its strength; the arrays only pair a picture with a caption.
     */
    public static int[] bgLayer_images_main = new int[]{
            R.drawable.grad_full,
            R.drawable.grad_half,
            R.drawable.grad_one_half,
            R.drawable.grad_left,
            R.drawable.grad_right,
            R.drawable.grad_top,
            R.drawable.grad_bottom
    };
    /**
     * Captions for the seven layer thumbnails above, valid indices 0 to 6. The percentages are
     * plain display text: nothing here parses "Gradient 30%" into a number. That caption sits at
     * index 2 and pairs with grad_one_half. Keep the count at seven in both arrays, or a lookup
     * past the end of the shorter one throws ArrayIndexOutOfBoundsException.
     */
    public static String[] bgLayer_texts_main = new String[]{
            "Solid",
            "Gradient 40%",
            "Gradient 30%",
            "Left",
            "Right",
            "Top",
            "Bottom"
    };

    /**
     * Icons for the text-editing menu. The comma after the last entry is legal in a Java array
     * initializer and adds no element, so the length is eight, not nine. Index 4 reuses bg_layer
     * from the main menu, where it sits at index 7. This array is matched by position with
     * bottom_editor_texts_text, which also has eight entries.
     */
    public static int[] bottom_editor_images_text = new int[]{
            R.drawable.edit_text,
            R.drawable.change_text,
            R.drawable.font_style,
            R.drawable.text_color,
            R.drawable.bg_layer,
            R.drawable.text_shadow,
            R.drawable.resize_text,
            R.drawable.text_align,

    };
    /**
     * Labels for the text menu, again ending in a trailing comma that creates no extra element, so
     * valid indices run 0 to 7. Index 4, "Text BG", pairs with the shared bg_layer icon. Index 7,
     * "Text Align", pairs with text_align. As with the main menu, the strings are hard-coded
     * English. Reordering them requires the same reorder in the icon array.
     */
    public static String[] bottom_editor_texts_text = new String[]{
            "Edit Text",
            "Change Text",
            "Text Style",
            "Text Color",
            "Text BG",
            "Text Shadow",
            "Text Resize",
            "Text Align",
    };


    /**
     * Seven headings whose order follows the declaration order of the seven quote arrays below:
     * motivational, good morning, good night, love, friendship, birthday, then thank you. Nothing
     * in this class links a heading to its array, and the only connection is this shared order. A
     * new category therefore needs a heading and an array placed at the same position in that
     * sequence. The trailing blank line before the closing brace adds no element, so the length
     * stays at seven.
     */
    public static String[] quotes_headings = new String[]{
            "Motivational Greetings",
            "Good Morning Greetings",
            "Good Night Greetings",
            "Love Greetings",
            "Friendship Greetings",
            "Birthday Wishes",
            "Thankyou Greetings"

    };
    /**
     * Sixty motivational texts, valid indices 0 to 59, by far the longest list. Most entries start
     * with an escaped double quote, so the quote marks are part of the text shown. Some carry an
     * attribution such as "--Anonymous" after the closing mark. Spaces just inside the quote marks
     * vary, and String.trim would not remove them because they are not at the string's ends. Some
     * texts repeat word for word, such as "Let go, move on...", so indexOf on a value returns only
     * the first match. The curly apostrophes require the source to be compiled as UTF-8.
     */
    public static String[] motivational_quotes = new String[]{
            "\"Opportunities comes with the morning to knock at the door of your life; success comes to those who are willing to work hard and are unwilling to quit.\"",
            "\"Never give up your dreams, if you are already half way and then you have many difficulties get over them. Only with your studies you will feel fulfilled.\"",
            "\"No one is perfect - that’s why pencils have erasers.",
            "\"Worry robs you of your joy and when there’s no joy, you become impotent and unable to think of solutions. Stop worrying, rather think of practical steps out of your problems.\"",
            "\"There is no perfect moment to take action for success, always strive to bring your ambition to life. Wishing you great inspiration and success.\"",
            "\"Successful and unsuccessful people do not vary greatly in their abilities. They vary in their desires to reach their potential.\"",
            "\"Every problem might not have a solution right now, but don’t forget that but every solution was once a problem.\"",
            "\"Trust because you are willing to accept the risk, not because it's safe or certain.\" --Anonymous",
            "\"You can be anything you want to be. Eradicate impossibility from your mind. Increase your capacity and be ready for greatness. \"",
            "\" Being a good person is like a being a goal keeperNo matter how many goals we save,People will remember only the one that you missed.\"",
            "\" He who controls others may be powerful,but he who has mastered himself is mightier still.\"",
            "\"A successful man is one who can lay a firm foundation with the bricks others have thrown at him. \"",
            "\"It is called college because it is a long road to be faced, some give up and others only persist until reach the end. I know you are a very responsible girl and you will not give up. \"",
            "\"If you have built castles in the air,Your work need not be lost;That is where they should be.Now put the foundations under them. \"",
            "\" For true success ask yourself these four questions:Why?Why not?Why not me?Why not now?\"",
            "\" The only way to survive during hard times is to face it with no fear. You should know that it’s absolutely normal to have hard times and be ready to fight for your happiness.\"",
            "\"Things work out best for those who make the best of how things work out.\" --John Wooden \"",
            "\"Your performance sets a benchmark, go set it once again. Good Luck! \"",
            "\" Pains are raw materials for gains. Look beyond your pains. I wish you brighter days ahead.\"",
            "\"Do not waste your time on activities that do not leave anything out, but rather get to study and enjoy these years of academic preparation.  \"",
            "\" Let go, move on. Set yourself free. Memories are beautiful but life is even better.\"",
            "\"Our greatest weakness lies in giving up.The most certain way to succeed is always to try just one more time. \"",
            "\"The pain you feel today is the strength you will feel tomorrow. For every challenge encountered there is opportunity for growth. \"",
            "\" Hope is one of the greatest gifts to all of us because it's that magic which inspires us to keep trying learning loving and living...\"",
            "\" Listen to your teachers when they tell you WHAT to do. But more importantly, think about it later and ask yourself WHY they told you to do it.\"",
            "\"Every problem might not have a solution right now, but don’t forget that but every solution was once a problem. \"",
            "\" Let go, move on. Set yourself free. Memories are beautiful but life is even better.\"",
            "\"Study and work is not easy, but if you put your mind on this, then you will reach your optimal performance in both aspects of your life. \"",
            "\"The only reason you can be a blessing to others is that you exist. It's important, therefore, that you take time to bless yourself. The better you are, the better you can make others. \"",
            "\" A friend is one that knows you as you are,understands where you have been,accepts what you have become,and still, gently allows you to grow.\"",
            "\"Life is all about CHANCES and OPPORTUNITIES. Never leave anything to CHANCE and never let an OPPORTUNITY get away. \"",
            "\" Take up one idea. Make that one idea your life--think of it, dream of it, live on that idea. Let the brain, muscles, nerves, every part of your body, be full of that idea, and just leave every other idea alone.\"",
            "\"When you hit a rock bottom, the only direction left is up. You can't go lower than where you are now. Cheer up, my friend. \"",
            "\"Give up on your frustration but never on your hopes. Give up thinking about your setbacks but never on your goals. Give up worrying about your past but never on your future. \"",
            "\" Always try to be a first place Winner,coz the second place winner is the first Loser.\"",
            "\" Life is a piano, the white key is for the happy moment and black color is are the sad moment, but remember both keys are played together to give sweet music called rhythm of life.\"",
            "\"Although the road is hard you should not give up your goals. You have always dreamed of the day you graduate and you can make it happen if you try hard from now.  \"",
            "\" It is called college because it is a long road to be faced, some give up and others only persist until reach the end. I know you are a very responsible girl and you will not give up.  \"",
            "\"When you start a new task, most of the people laugh at you, then they give a challenge to you, when you got success then they wish, they were you. Go ahead! \"",
            "\" Every single crowd always has one special person for us. Oftentimes we think there’s none, but care to look around because somewhere behind the sea of faces, someone sees us in a very special way.\"",
            "\" Aim for the stars and you will reach the moon. Whoever said this obviously forget to tell you that you will need work your butt off to build a rocket first.\"",
            "\" Don’t chase love for it is like a butterfly.The more you run after it, the further it flies away.Leave it alone and it will come to you when you least expect it.\"",
            "\"It is called college because it is a long road to be faced, some give up and others only persist until reach the end. I know you are a very responsible girl and you will not give up.  \"",
            "\"If you have built castles in the air,Your work need not be lost;That is where they should be.Now put the foundations under them. \"",
            "\" Studying involves not only attending classes, you also have to get to research, read and inform you more but without being requested, that way you will get to be an outstanding student. \"",
            "\"Stop putting yourself down for what you did or who you are. Success is all about what you can do and who you can be. \"",
            "\"If you have made mistakes, there is always another chance for you.You may have a fresh start any moment you choose,for this thing we call ‘failure’ is not the falling down, but the staying down. \"",
            "\"A last minute goal or last ball will change the entire game. So try up to the last minute, anything will be possible.. \"",
            "\"First they ignore you,then they ridicule you,then they fight you,and then you win. \"",
            "\" 7 Secrets of success I found the answer in my room. Roof said: Aim high Fan said: Be cool Clock said: Every minute is precious Mirro said: Reflect before you act Window said: See the world Calendar said: Be up-to-date Door said: Push hard to achieve your goals.\"",
            "\"Success is like tip of the tail !!! If cat runs to catch the tail. It has to keep running forever. But if it walks in its own style. Tail follows!! Live life with your own rules.... \"",
            "\"Hard-work is like stairs and luck is like lift.Sometimes lift may fail but stairs will always take you to the top.Have a successful life ..! \"",
            "\"The relationship between success and procrastination is similar to that of love and cheating. You can never achieve success if you procrastinate and you can never be in love if you cheat. \"",
            "\" It is true that experience is one of life’s best teachers. But if you don’t study you will probably never get any experience in the first place.\"",
            "\" Live life like a pair of walking feet,The foot that is forward has no pride&the foot behind has no shame because they both knows their situation will change!\"",
            "\" In this world people will always throw stones in the path of your success, it depends on you... What you make from them a wall or a bridge\"",
            "\"Never give up your dreams, if you are already half way and then you have many difficulties get over them. Only with your studies you will feel fulfilled. \"",
            "\" People become really quite remarkable when they start thinking that they can do things. When they believe in themselves they have the first secret of success.\"",
            "\"Good thoughts:Kill the tension before tension kills you.Reach your goal before goal kicks you.Help everyone before someone helps you.Live LIFE before the LIFE leaves you..! \"",
            "\" Give yourself a chance,Give yourself the moment,Give yourself the freedom,Give yourself the power,Give yourself the confidence,Live for today not for tomorrow,Live the EXTREME !!!!!!!Because you got yourself only one life... LIVE IT !!!!\""
    };
    /**
     * Twenty good morning texts, valid indices 0 to 19. The quote arrays differ in size: 60
     * motivational, 30 birthday and 20 for the other five. Any code that picks or loops over
     * entries should therefore bound itself by this array's length rather than by a shared fixed
     * count. None of the strings in this class contains a newline escape, so any line breaks on
     * screen come from wrapping by the view that shows them.
     */
    public static String[] goodMorning_quotes = new String[]{
            "\"Every new day Is a new chapter of life Bringing new topics New moments for life.I wish today all the good Moments approach Way to make your day joyful ..Good Morning \"",
            "\" Every morning is a new day.But for me you will always be brand as new.You are truly wonderful and Deserve the best in life.Good Morning Have a nice day\"",
            "\" Everyday may not be good, BUT There is SOMETHING GOOD in Every day. Good Morning\"",
            "\" Every new morning is a chance to change your life. Wake up and do your best. Have a nice day.. Good Morning !\"",
            "\"A lovely morning on your way,great this day with your beautiful smile.I wish you to have great day!Good Morning  \"",
            "\"Welcome the new morning with a“Smile on ur Face”,“Love in ur Heart”,“Good Thoughts in ur Mind” & you will hv a wonderful day.Wish you a lovely Morning.. \"",
            "\" Value of relation is not how much you feel happy with someone,But it is that how much someone feels ALONE without you!Good morning.\"",
            "\" Life is mirror,Whatever u do it,It will reflect back to you,So keep smiling for a smile of lifetime..GOOD MORNING…\"",
            "\"Dear friend, new opportunities are going away and you will be too late to catch them. So, forget the bed and gear up to run. Good morning to you from a friend and well wisher.  \"",
            "\"I don't believe in age,I believe in energy.Don't let age dictate what you can or cannot do.Good Morning \"",
            "\"Best rule for a simple life: Care with no reason,Love with no expectations.Good Morning \"",
            "\"Every morning is special and you will not get them again. Good morning my dear friend! \"",
            "\" You are the first thing to enter my mind in the morning and the last thing to leave my heart at night. Good Morning, Have A Good Day!\"",
            "\" Dreaming big is great but sleeping big is not. So, good morning and wake up!\"",
            "\"Each my morning is wonderful because the day I will spend with you...Good Morning! \"",
            "\" Your life becomes masterpiece when you learn to master the peace.Have a Peaceful Morning\"",
            "\"Last evening you hugged me, this morning I caressed your beautiful face, and today I will make you happy, good morning! \"",
            "\" Who already cross this And make all sweet Tongue person friend Is dangerous Good morning\"",
            "\"One beautiful heart, one long hug, and a sweet kiss is all I want to begin my day with. Good Morning! \"",
            "\" There is only one difference between Dream and Aim.Dream requires effortless sleep Whereas Aim Requires Sleepless effort.Keep trying to overcome inner beast which stops u offering ur prayers.Good Morning have a nice good day :)\""
    };
    /**
     * Twenty good night texts. The first entry nests quoted speech, and the backslash escapes keep
     * those inner quote marks inside the Java literal instead of ending it. Index 7 and index 11
     * are the same string, so equals treats them as one value. Index 8 and index 19 read alike but
     * differ by a leading space, so equals tells them apart. Counting or removing repeats by value
     * therefore gives different results from counting by index.
     */
    public static String[] goodNight_quotes = new String[]{
            "\"When an angel came to me, he asked: \"What is your wish for tonight?\" I said \"Please take care of the person who's reading this message.\" Good night! \"",
            "\"My world stops when you go to bed and it rises again every morning when you please me with your smile. Good night, my sweetheart. \"",
            "\"Let your beautiful eyes rest at night and in the morning, I will see the reflection of this beautiful world in them again. Sweet dreams. \"",
            "\"It is senseless to wish you a good night because you won’t have it, as I am not with you tonight, so at least, sleep tight, darling. Muah. \"",
            "\"I wish I could be the moon. I would give anything to watch you sleep. Your beauty is unparalleled and makes the North star seem dim. May your dreams be wonderful and your rest be plentiful. \"",
            "\" Every night I become super cute, that is why I am sending you this message. I’m kidding, darling, you are always on my mind.\"",
            "\" I know that it is tough for you to fall asleep without me, let it be the biggest nuisance in your life. Soon we will never be apart, sweet dreams.\"",
            "\" You will have a hard day tomorrow, lie down to rest. I am always with you, even if I am not with you physically, but in the mind – permanently. Sweet dreams.\"",
            "\"Don’t fear, today monsters won’t visit you as I will protect your sleep. Kisses and good night. \"",
            "\"Look into the sky, locate the brightest star. See how it glows? My love for you shines brighter. Have a restful night. \"",
            "\"When you lay to sleep, erase all worries because my love will form a warm blanket around your loveliness to keep you safe. \"",
            "\" You will have a hard day tomorrow, lie down to rest. I am always with you, even if I am not with you physically, but in the mind – permanently. Sweet dreams.\"",
            "\" Even if you’re tired after a hard day and do not look at all 100 percent, I always love you 1,000 percent! Good night.\"",
            "\" You are the light of my world,The music in my heart andThe first and last thought of my day.Have a Good Night, My Dear.\"",
            "\"I want to talk but, I keep dropping my phone on my face. I’ll talk to you in the morning; good night dude! \"",
            "\" The most handsome man wishes a good night to the prettiest woman in the world!\"",
            "\"A very Good Night to my sweet little cutie pie. May you have a sound and peaceful sleep with sweet cherry dreams. \"",
            "\"At this moment, there are over a billion people sleeping or just waking up to start their day. It’s amazing that the only person that I think about at night is you. I hope you dream of love and happiness. \"",
            "\" Hold your phone very tightly because this text message is a hug in disguise from me. Wishing you a lovely night. Sleep tight.\"",
            "\" Don’t fear, today monsters won’t visit you as I will protect your sleep. Kisses and good night.\""
    };
    /**
     * Twenty love texts, valid indices 0 to 19. Several entries join sentences with no space
     * between them, as in "clear nightIt". That spacing is part of the stored value, and any
     * display shows it exactly as written. Index 11 stacks its L, O, V, E lines with dashes inside
     * a single string rather than across several entries, so it still counts as one element of the
     * twenty.
     */
    public static String[] love_quotes = new String[]{
            "\"You are the best girlfriend and you mean everything to me. You are a gift sent by God that I will cherish and honor. \"",
            "\" When I hold you in my arms, I feel peace surround our hugs. I love you and will always be by your side. \"",
            "\" Without your love in my life, life is dull and boring. You bring the bright colors of the rainbow to my life, even on the most cloudiest of days. Thank you my love.\"",
            "\"When I see the stars on a clear nightIt reminds me of all the reasons you give me to smile.  \"",
            "\"Something in your smile which speaks to meSomething in your voice which sings to meSomething in your eyes which says to meThat you are dearest to me.I Love You  \"",
            "\"Do you know that I have a precious gem with me which is priceless and no one else in this world has it?It is You my Dear. Be mine for Life! Love You \"",
            "\"If I have To Choose Between,Loving you and Breathing..I will Choose My Last Breath To Say I Love you very much  \"",
            "\" I asked you to be my fiancée not just because I love you right now. I knelt down on one knee because you are the only woman I have and will, truly love forever and ever  \"",
            "\"Love your parents and treat them with loving care...For you will only know their value when you see their empty chair... \"",
            "\"I love you so much my dear wife! The perfect decision of my life was marrying you. I am lucky to have you as my wife. \"",
            "\"I know that we will never be apart, because you happen to live in my heart.\"",
            "\"L - Loving u 4 ever!O - Owing everything 4 u!V - Very nice person 4 u!E - Everything sacrificed 4 u! \"",
            "\"Every single day that I spend being your wife and mother of our children, I realize how lucky I am to live such an exciting life all because I have you by my side. I love you honey. \"",
            "\"You both are the only one who gives me everything without expecting anything in return. You’re such a wonderful person, and I love you from the bottom of my heart. Thank you for everything you have done for me. \"",
            "\"You are so humble and caring,With you,it is a great sharing,The best life partner that I could ask is you,Thanks for being the best hubby, a very special thank you! \"",
            "\"With you in my life, the world seems much happier, the birds chirp a little louder, the sun shines just a little brighter and my heart beats a little faster. \"",
            "\"Your smile is literally the cutest thing I’ve ever seen in my life. love my future wife!! \"",
            "\" I can’t and don’t want to imagine what my life would be like without you.  \"",
            "\"Every success, all achievements, my destiny, my love, all feelings are just for you. \"",
            "\"When you were not in my life I was nothing But when you come in my life now I have a vision in my life to make you my wife \""
    };
    /**
     * Twenty friendship texts. Index 13 ends in an emoji outside the Basic Multilingual Plane,
     * which Java stores as a surrogate pair: String.length counts it as two chars, and cutting the
     * string between them leaves half a character. Index 0 and index 15 are identical. Index 3 and
     * index 6 differ only by a final period, so they are not equal. Index 12 uses alternating
     * letter case on purpose, and any case change applied to it would alter how it reads.
     */
    public static String[] friendship_quotes = new String[]{
            "\"When the life is down and it’s dark all around,There comes a star that’s not too far,That star is you my friend.Stay with me forever.\"",
            "\"I asked God for a flower, he gave me a garden.Asked for a tree, he gave me a forest.Asked for a river, he gave me an ocean.Asked for a friend, he gave me you.\"",
            "\"EVERY Relation Is Beautiful But Real Love Is Most Beautiful,Every Light Is Gud But Sunlight Is Best,Every Friend IsSweet But U R So Sweeet!\"",
            "\"I know I am blessed and lucky,Because I have you by my side.Life is difficult and tricky,But you give me strength and light.You give me hope, you help me live with delight,With you I can do anything and win every fight\"",
            "\"What did I ever do,To deserve a friend like you?I’m glad I did whatever I did,Because my wish to have a friend as amazing as you,Has come true!\"",
            "\"You are like a drop of water bringing life,To my dried up lonely desert.Beautiful gradients of colors dark and light,Sunlight mixed with soft rainy weather.I admire you,I wish you happiness with no end.I want to be close to you and always be your friend.\"",
            "\"I know I am blessed and lucky,Because I have you by my side.Life is difficult and tricky,But you give me strength and light.You give me hope, you help me live with delight,With you I can do anything and win every fight.\"",
            "\"My heart feels cared for, anytime I recall that I have a lovely person like you as a friend.\"",
            "\"When you walk, the flowers give you smiles.When you talk, the whole world wants to hear you.When I am with you, I feel amazing and time flies.You are my best friend and I will always need you.\"",
            "\"I always tell myself, if nature turns things around and ask me to choose a close friend from a million. It will be no one but, you.\"",
            "\"Friendship is not a game to play, It is not a word to say, It doesn't start on March and ends on May, It is tomorrow, yesterday, today and everyday.\"",
            "\"When I’m down I look up to you.When I’m happy it’s because of you.A day does'nt go by when I don’t think of you.Because I don’t know what my life would be like,Without a friend like you\"",
            "\"A dEeP fRiEnDsHiP Is LiKe A RaInBoW WhEn ThE pErFeCt AmOuNtS oF hApPiNeSs & TeArS aRe MiXeD, ThE ReSUlT iS a CoLoRfUl bRiDgE bEtwEeN tWo HeArTs ... :)\"",
            "\"If friends were flowers,I would not pick you.I’ll let you grow in the garden,and cultivate you with love,and care so i can keep you as a friend forever 😉\"",
            "\"A true friend is one who sees a fault, gives you advice and who defends you in your absence\"",
            "\"When the life is down and it’s dark all around,There comes a star that’s not too far,That star is you my friend.Stay with me forever.\"",
            "\"Friends are like a page in a book of life,Every page with a different subject.But best friends r d index page covering every subject.Thx 4 being index page of my life.\"",
            "\"A perfect relationship isn’t actually perfect at all, it consists of two people who NEVER give up on each other despite any hurt or pain.\"",
            "\"A friendship should be like a rubber band. It should be flexible, so no misunderstanding can break it. Friendship should twist like a rubber band, so no ups and downs and keep two persons way. Friendship should be like our friendship, so the distances can't effect on your love \"",
            "\"People don't always need advice.Sometimes all they really need is a hand to hold,friend to listen, and a heart to understand them.\""
    };
    /**
     * Thirty birthday texts, valid indices 0 to 29, the second longest list after the motivational
     * one. Entries are addressed to different people, such as a mother, a boss, a niece, a
     * grandfather or a sister. Any choice among them is therefore only by index, since the array
     * holds no field recording who each text is for. Curly quotes and apostrophes appear inside
     * several entries next to the escaped straight quotes.
     */
    public static String[] birthday_quotes = new String[]{
            "\"It’s time to enjoy your special day to the fullest! I hope that life brings you lots of happiness and laughter.Happy Birthday\"",
            "\"Happy Birthday. For the shining star on your special day, you are never very far away, for in my thoughts you always stay.\"",
            "\"Happy Birthday. The streamers are strung and the balloons are bright. It’s time to have some fun and celebrate your life!\"",
            "\"Let’s light colorful candles to celebrate your day. Happy Birthday.\"",
            "\"Happy Birthday. Wishing you a birthday celebration that is as fun, bright, colorful, and exciting as you are! Have a great birthday.\"",
            "\"Sending you a birthday wish wrapped with all my love. Have a very happy birthday .. Happy many many return of the day ! May god bless you \"",
            "\"Happy birthday to one of my best friends. Here’s to another year of laughing at our own jokes and keeping each other sane! Love you and happy birthday! \"",
            "\"I may not be by your side celebrating your special day with you, but I want you to know that I’m thinking of you and wishing you a wonderful birthday \"",
            "\"Wishing you a day filled with happiness and a year filled with joy. Happy birthday!” \"",
            "\"Hope your special day brings you all that your heart desires! Here’s wishing you a day full of pleasant surprises! Happy birthday \"",
            "\"Mom, you are a role model, a genius, a superwoman, a five-star chef, and the most gorgeous person I know. How do you do it all! Cheers to another year of living your best life, happy birthday! \"",
            "\"Happy birthday, Mom! Everyday I am grateful to have you in my life. Let today be another reminder that you’re the best. Love you \"",
            "\"The greatest gift that I can give you today is blessings from the core of my heart that will stay with you lifelong. Happy birthday Nephew. \"",
            "\"Happy birthday to a special person, bringing so much joy to my heart! I cherish every moment that we spend together, dear, and I wish you never-ending happiness! My love \"",
            "\"love the sparkle in your eyes and the beautiful smile you have when we are together. I want to be by your side to watch you celebrate many more birthdays. Happy Birthday my lover \"",
            "\"Happy Birthday, Boss! Working with you each day is truly a gift for all of us. Thank you for your support and leadership! \"",
            "\"Happy Birthday to the most lovable and adorable star on this planet. May your birthday bring you good luck to last for the whole year. Happy Birthday to you!\"",
            "\"You are the beautiful gift God sent for us. Wish you a birthday full of blasts and enjoyment. May you have a happy and prosperous life! Happy Birthday My Cute Niece \"",
            "\"Dear grandfather, on this special day we all feel so happy, because today our family has gathered once again! We wish you the most joyful birthday and the most amazing year ahead, we love you! \"",
            "\"Happy Birthday to the man I love. I can’t wait to share this birthday and many, many more birthdays with you \"",
            "\"Happy Birthday to the man who makes me feel beautiful and loved, the one who listens to me and holds my hand every step of the way. This day is for you, my love \"",
            "\"You are the woman who made our family so strong. I love you and I truly hope you are blessed with many more years on this earth and by my side. Happy Birthday \"",
            "\"The sweetest of birthday cakes could never be as sweet as you are. Happy birthday to the loveliest woman in the world, my wife and my love \"",
            "\"To my fiancé, the love of my life, on your birthday my only wish is to provide you with eternal joy in life.I can’t wait for us to make many happy memories together in the years to come.I love you with all my heart, and I hope that you have a magical day today and every day that follows!HAPPY BIRTHDAY TO U !!\"",
            "\"My sweet fiancé, there’s no limit to my love for you and as the years go by, my love for you only grows.Happy birthday, my love! \"",
            "\"You’re such a remarkable young man and you’ve made us so proud. We hope you have a very happy birthday! \"",
            "\"May the coming years of your life be filled with unlimited happiness and joys. I love you to infinity and beyond. Happy birthday to the most amazing dad ever! \"",
            "\"Thank you for always treating me like a million bucks and for always being there for me and understanding me. I hope that this next year brings you lots of happiness! Happy Birthday Dear Papa!! \"",
            "\"You’re always beside me whenever I need you, you’re always there when I can’t make it through, and today is your birthday, so I say “big thanks to you\". \"",
            "\"I am so lucky to have a sister like you. You are always there to support me every step of the way. Thank you for always having my back. Happy birthday sister. \""
    };
    /**
     * Twenty thank-you texts, the last of the seven quote arrays, matching the final heading
     * "Thankyou Greetings" at index 6 of quotes_headings. Abbreviations such as "4" for "for" and
     * the ampersand are stored exactly as typed. Like every array in this class, it is public,
     * static and not final, so a write to one of its elements changes that text for every later
     * reader.
     */
    public static String[] thankyou_quotes = new String[]{
            "\"I would thank you from the bottom of my heart but for you,my heart has no bottom!\"",
            "\"Thank You is just a wordBut it means a lotFrom this heart of mineTHANK YOU !!!\"",
            "\"It was because of your lovely wishes and support that I have done so well in my exams. A big thanks to all of you!\"",
            "\"Whenever I was in trouble and needed your help I would always look towards you. Thank you for being there for me.\"",
            "\"The most invaluable asset I have is a gift of your friendship. Your friendship has rewarded me with love, understanding, and support; thank you.\"",
            "\"My happiness is centered around your love! Thank you for being the light of my life.\"",
            "\"They say that love is good for reproducing the human kind but friendship for its improvement. Thank you for helping\"",
            "\"For always being on my side, for your protection and support, for sharing my dreams I do thank you, my friend.\"",
            "\"Thank you for your care, support and incomparable love. I am who I am, because of you. Thank you for that.\"",
            "\"For loving me for who I am, For your extreme patience and understanding, Accept my cordial thanks\"",
            "\"Your irreplaceable heartiness, Love and understanding are the sources of my strength. Please, accept my heartfelt Thank u...\"",
            "\"Thank you for being there by my side every time I was crazy, mad and everything but myself.\"",
            "\"A thankful person is thankful under all circumstances. A complaining soul complains even if he lives in paradise.\"",
            "\"Even if every flower in the world had a voice I could not send as many as it would take to say thanks enough! So Thank You\"",
            "\"Thank you always being there for me. You mean so much to me.\"",
            "\"I bought you my best thanks to you, For being always supportive and understanding.\"",
            "\"Thank you for the warm and lovely wishes, your thoughtfulness and for joining us on the lovely occasion. You are very special.\"",
            "\"Please, accept my heartfelt thanks, my dear family, for your allegiance and devotion.\"",
            "\"Thank you so much for sending me this gift. I appreciate the thoughtfulness as I do 4 our friendship. I wish you the best & look forward seeing you soon.\"",
            "\"Thank you 4 being simply the best How you do it, we'll never know A passionate teacher, yet one of the guys Never the boss, yet controlling the flow Kind, free and caring; groovy & wise Your excellence spoils us for all of the rest!\""
    };



}
